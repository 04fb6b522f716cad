/*
 * Key class named by @IdClass on Ly_padaces_tipo_ocorrencia, holding padaces and an occurrence
 * type. Equality and hash code are written by hand but follow one rule: two keys match when each
 * field is either null in both or equal by String.equals. Both methods read through the getters
 * rather than the fields.
 */
package techne.lyceum.nucleo.tabela;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@SuppressWarnings("serial")
@Embeddable
public class Ly_padaces_tipo_ocorrenciaId  implements java.io.Serializable  {

        private String  padaces;

        private String  tipo_ocorrencia;

        public Ly_padaces_tipo_ocorrenciaId() {
        }

        public Ly_padaces_tipo_ocorrenciaId(String padaces, String tipo_ocorrencia) {
                this.padaces = padaces;
                this.tipo_ocorrencia = tipo_ocorrencia;
        }

        @Column(name = "PADACES", nullable = false, length = 14)
        public String getPadaces() {
                return this.padaces;
        }

        public void setPadaces(String padaces) {
                this.padaces = padaces;
        }

        @Column(name = "TIPO_OCORRENCIA", nullable = false, length = 40)
        public String getTipo_ocorrencia() {
                return this.tipo_ocorrencia;
        }

        public void setTipo_ocorrencia(String tipo_ocorrencia) {
                this.tipo_ocorrencia = tipo_ocorrencia;
        }

        public boolean equals(Object other) {
                if ((this == other))
                        return true;
                if ((other == null))
                        return false;
                if (!(other instanceof Ly_padaces_tipo_ocorrenciaId))
                        return false;
                Ly_padaces_tipo_ocorrenciaId castOther = (Ly_padaces_tipo_ocorrenciaId) other;

                // Each part is true when both values are the same reference, which covers both
                // being null, or when both are non-null and equal. A null on only one side makes
                // the keys differ.
                return ((this.getPadaces() == castOther.getPadaces()) || (this
                                .getPadaces() != null
                                && castOther.getPadaces() != null && this.getPadaces()
                                .equals(castOther.getPadaces())))
                                && ((this.getTipo_ocorrencia() == castOther
                                                .getTipo_ocorrencia()) || (this
                                                .getTipo_ocorrencia() != null
                                                && castOther.getTipo_ocorrencia() != null && this
                                                .getTipo_ocorrencia().equals(
                                                                castOther.getTipo_ocorrencia())));
        }

        public int hashCode() {
                // 17 seeds the running hash, 37 multiplies it at each field, and a null field adds
                // 0. With both fields null the result is 37 * 17 = 629, then 37 * 629 = 23273.
                int result = 17;

                result = 37 * result
                                + (getPadaces() == null ? 0 : this.getPadaces().hashCode());
                result = 37
                                * result
                                + (getTipo_ocorrencia() == null ? 0 : this
                                                .getTipo_ocorrencia().hashCode());
                return result;
        }

}
