/*
 * Maps table LY_PADACES_FUNCAO as an entity identified by the PadacesFuncaoId pair of padaces and
 * funcao. It also holds a lazily loaded link to the Funcao row referenced by the FUNCAO key
 * column. That column is written only through the key; the association just reads it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PADACES_FUNCAO")
public class PadacesFuncao implements Serializable {

	private static final long serialVersionUID = 1L;
	private PadacesFuncaoId id;
	private Funcao funcao;

	public PadacesFuncao() {
	}

	public PadacesFuncao(PadacesFuncaoId id, Funcao funcao) {
		this.id = id;
		this.funcao = funcao;
	}

	/**
	 * These overrides repeat the column names, lengths and nullability that PadacesFuncaoId
	 * declares on its own getters.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "padaces", column = @Column(name = "PADACES", nullable = false, length = 14)),
			@AttributeOverride(name = "funcao", column = @Column(name = "FUNCAO", nullable = false, length = 20)) })
	public PadacesFuncaoId getId() {
		return this.id;
	}

	public void setId(PadacesFuncaoId id) {
		this.id = id;
	}

    /**
     * insertable and updatable are false because id.funcao already writes FUNCAO. Calling
     * setFuncao does not change the stored key; change the id instead. LAZY fetching loads the row
     * on first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FUNCAO", nullable = false, insertable = false, updatable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

}
