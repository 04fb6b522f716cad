/*
 * Key class for Ly_parcela_acordo_aux, combining the text SESSAO_ID and the numeric CHAVE and
 * mirroring the entity's key getters in names, types and rules. equals and hashCode use both
 * parts, so getPK results from rows with the same pair compare equal.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_parcela_acordo_auxId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String sessao_id;
    private Long chave;
	
	public Ly_parcela_acordo_auxId(String sessao_id, Long chave) {
		this.sessao_id = sessao_id;
        this.chave = chave;
	}
	
	public Ly_parcela_acordo_auxId() {
	}
	
	@Column(name="SESSAO_ID", nullable=false, length=40)
	@NotNull
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getSessao_id() {
		return this.sessao_id;
	}
	
	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}

    @Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
    public Long getChave() {
        return this.chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_parcela_acordo_auxId)) {
			return false;
		}
		Ly_parcela_acordo_auxId castOther = (Ly_parcela_acordo_auxId) other;
		// Objects.equals compares the Long values by value, so two separately boxed 1000L keys
		// still match where == could fail.
		return Objects.equals(sessao_id, castOther.sessao_id)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		return Objects.hash(sessao_id, chave);
	}
}
