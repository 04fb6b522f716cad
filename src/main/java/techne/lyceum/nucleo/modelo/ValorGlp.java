/*
 * Maps LY_VALOR_GLP to an entity: one row per (ANO, MES, FUNCAO), keyed by an embedded id. A
 * read-only lazy link exposes the Funcao entity over the key's FUNCAO column. No other columns are
 * mapped.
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

/** Valor de GLP por funcao e mes (LY_VALOR_GLP). */
@Entity
@Table(name = "LY_VALOR_GLP")
public class ValorGlp implements Serializable {

	private static final long serialVersionUID = 1L;
	private ValorGlpId id;
	private Funcao funcao;

	public ValorGlp() {
	}

	/**
	 * The overrides bind the key parts: ano takes up to 4 digits, mes up to 2, and funcao is a
	 * code of up to 20 characters.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "mes", column = @Column(name = "MES", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "funcao", column = @Column(name = "FUNCAO", nullable = false, length = 20)) })
	public ValorGlpId getId() {
		return this.id;
	}

	public void setId(ValorGlpId id) {
		this.id = id;
	}

	/**
	 * This link only reads FUNCAO, because the key writes that column. Set the id, not funcao, to
	 * change which function the row belongs to.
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
