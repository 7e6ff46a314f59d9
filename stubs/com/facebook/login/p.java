// Stand-in for the Facebook SDK's login result (shrunk name "login.p").
package com.facebook.login;

public class p {
    private final Token token;

    public p(String token) {
        this.token = new Token(token);
    }

    public Token a() {
        return token;
    }

    // The access token; r() is its text.
    public static class Token {
        private final String text;

        Token(String text) {
            this.text = text;
        }

        public String r() {
            return text;
        }
    }
}
