/*
 * Holds the composite key for DocLogo: two strings and two longs. equals compares all four fields,
 * the strings in a null-tolerant way and the longs with ==. hashCode mixes the same four fields in
 * the same order, so equal keys hash alike. The setters make instances mutable, so a key should
 * not change while it is used in a hash-based collection or as a managed entity's id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocLogoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String documento;
    private String posicao;
    /**
     * Both numeric parts are primitives, so each is 0 until set and can never be null.
     */
    private long chave;
    private long chave2;

    public DocLogoId() {
    }

    public DocLogoId(String documento, String posicao, long chave, long chave2) {
        this.documento = documento;
        this.posicao = posicao;
        this.chave = chave;
        this.chave2 = chave2;
    }

    @Column(name = "DOCUMENTO", nullable = false, length = 50)
    public String getDocumento() {
        return this.documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    @Column(name = "POSICAO", nullable = false, length = 2)
    public String getPosicao() {
        return this.posicao;
    }

    public void setPosicao(String posicao) {
        this.posicao = posicao;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    @Column(name = "CHAVE2", nullable = false, precision = 10, scale = 0)
    public long getChave2() {
        return this.chave2;
    }

    public void setChave2(long chave2) {
        this.chave2 = chave2;
    }

    public boolean equals(Object other) {
        if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocLogoId))
			return false;
		DocLogoId castOther = (DocLogoId) other;
		 // The strings match when both are null or when they are equal by value, and the numbers
		 // must match exactly. Any single difference among the four fields makes the keys unequal.
		 return ((this.getDocumento() == castOther.getDocumento()) || (this
				 .getDocumento() != null
				 && castOther.getDocumento() != null && this.getDocumento()
				 .equals(castOther.getDocumento())))
			&& ((this.getPosicao() == castOther.getPosicao()) || (this
					 .getPosicao() != null && castOther.getPosicao() != null && this
					 .getPosicao().equals(castOther.getPosicao())))
				&& (this.getChave() == castOther.getChave())
				&& (this.getChave2() == castOther.getChave2());
    }

    /**
     * Example: with documento and posicao null, chave 1 and chave2 2, the steps are 17, then 629,
     * then 23273, then 861102, then 31860776. For larger values the multiplication can wrap past
     * the int range, which Java defines, so the result stays repeatable. The int casts drop the
     * high bits of each long.
     */
    public int hashCode() {
        int result = 17;

		result = 37 * result + (getDocumento() == null ? 0 : this.getDocumento().hashCode());
		result = 37 * result + (getPosicao() == null ? 0 : this.getPosicao().hashCode());
		result = 37 * result + (int) this.getChave();
		result = 37 * result + (int) this.getChave2();
		return result;
    }

}
