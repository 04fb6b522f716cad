package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Embeddable class para a chave primária da entidade EmailConveniado.
 */
@Embeddable
public class EmailConveniadoId implements Serializable {

    /**
     * Serial version.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Chave estrangeira para a tabela Conveniada.
     */
    private String faculdade;
    /**
     * Chave estrangeira para a tabela TipoEmail.
     */
    private String tipoEmail;
    /**
     * Parte auxiliar da chave primária.
     */
    private String ordem;

    /**
     * Construtor padrão.
     */
    public EmailConveniadoId() {
    }

    /**
     * Construtor com todos os campos da chave.
     *
     * @param faculdade faculdade chave estrangeira.
     * @param tipoEmail tipo de email chave estrangeira.
     * @param ordem string que compõe parte da chave primária da tabela.
     */
    public EmailConveniadoId(String faculdade, String tipoEmail, String ordem) {
        // Fields are stored as given, and null is accepted. The key columns are non-nullable, so
        // null values only fail when the entity is written.
        this.faculdade = faculdade;
        this.tipoEmail = tipoEmail;
        this.ordem = ordem;
    }

    /**
     * Referência a Conveniada.
     *
     * @return faculdade.
     */
    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    /**
     * Método mutador.
     *
     * @param faculdade faculdade.
     */
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    /**
     * Referência a tipoEmail.
     *
     * @return tipo de email.
     */
    @Column(name = "TIPO_EMAIL", nullable = false, length = 20)
    public String getTipoEmail() {
        return this.tipoEmail;
    }

    /**
     * Método mutador.
     *
     * @param tipoEmail tipo de email.
     */
    public void setTipoEmail(String tipoEmail) {
        this.tipoEmail = tipoEmail;
    }

    /**
     * Referência de ordem.
     *
     * @return ordem.
     */
    @Column(name = "ORDEM", nullable = false, length = 20)
    public String getOrdem() {
        return this.ordem;
    }

    /**
     * Método mutador.
     *
     * @param ordem string que compõe parte da chave primária da tabela.
     */
    public void setOrdem(String ordem) {
        this.ordem = ordem;
    }

    /**
     * Método equals.
     *
     * @param other objeto a comparar.
     * @return true se for um EmailConveniadoId com os mesmos campos, false caso contrário.
     */
    @Override
    public boolean equals(Object other) {
        // Two ids are equal when all three fields are pairwise equal. Two nulls in the same
        // position also count as equal.
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof accepts subclasses of EmailConveniadoId as well. Fields are read through
        // getters rather than directly.
        if (!(other instanceof EmailConveniadoId)) {
            return false;
        }
        EmailConveniadoId castOther = (EmailConveniadoId) other;

        // Each field is matched either by the same reference, which covers both being null, or by
        // String.equals when both are present. A null on one side only makes the ids unequal.
        return ((this.getFaculdade() == castOther.getFaculdade())
                || (this.getFaculdade() != null
                && castOther.getFaculdade() != null
                && this.getFaculdade().equals(castOther.getFaculdade())))
                && ((this.getTipoEmail() == castOther.getTipoEmail())
                || (this.getTipoEmail() != null
                && castOther.getTipoEmail() != null
                && this.getTipoEmail().equals(castOther.getTipoEmail())))
                && ((this.getOrdem() == castOther.getOrdem())
                || (this.getOrdem() != null
                && castOther.getOrdem() != null
                && this.getOrdem().equals(castOther.getOrdem())));
    }

    /**
     * Método hashCode.
     *
     * @return o hash code do objeto EmailConveniadoId.
     */
    @Override
    public int hashCode() {
        // This must stay consistent with equals: it uses the same three fields, with null hashing
        // as 0. With all fields null the result is 17 * 37 * 37 * 37 = 861101.
        int result = 17;

        // The fields are mutable. Changing one after the id is placed in a hash-based set or map
        // changes this value and makes the entry unreachable.
        result = 37 * result
                + (getFaculdade() == null
                ? 0 : this.getFaculdade().hashCode());
        result = 37 * result
                + (getTipoEmail() == null
                ? 0 : this.getTipoEmail().hashCode());
        result = 37 * result
                + (getOrdem() == null ? 0 : this.getOrdem().hashCode());
        return result;
    }
}
