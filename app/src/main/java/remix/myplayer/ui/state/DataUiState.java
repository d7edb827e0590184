/*
 * Models a screen's data as one of three final states: Loading, Success holding a list, or Error
 * holding an exception. Each state has value equality over its single field. A holder swaps one
 * instance for another, and equals lets an observer tell whether the new state differs from the
 * old one.
 */
package remix.myplayer.ui.state;

import java.util.ArrayList;

public abstract class DataUiState {

    /**
     * The only constructor fixes message to the same string, so any two Loading instances are
     * equal and share one hash.
     */
    public static final class Loading extends DataUiState {
        public final String message;

        public Loading() {
            message = "";
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Loading) {
                    Loading loading = (Loading) other;
                    if (message.equals(loading.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return message.hashCode();
        }

        @Override
        public final String toString() {
            return "Loading(message=" + message + ")";
        }
    }

    public static final class Success extends DataUiState {
        /**
         * Compared with ArrayList.equals, so two Success states match when their lists hold equal
         * elements in the same order; data must be non-null because equals and hashCode call it
         * directly.
         */
        public final ArrayList data;

        public Success(ArrayList data) {
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success success = (Success) other;
                    if (data.equals(success.data)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return data.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(data=" + data + ")";
        }
    }

    public static final class Error extends DataUiState {
        /**
         * Exception does not override Object.equals, so two Error states are equal only when they
         * wrap the very same exception object.
         */
        public final Exception throwable;

        public Error(Exception throwable) {
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error) other;
                    if (throwable.equals(error.throwable)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(throwable=" + throwable + ")";
        }
    }
}
