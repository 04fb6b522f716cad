/*
 * Maps rows of LY_DESCONTOS_AUX, keyed by a session id, a responsible code and a reason code, each
 * row holding an optional value and description; annotations on the getters make JPA use property
 * access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_DESCONTOS_AUX")
public class DescontosAux implements Serializable {

	private static final long serialVersionUID = 1L;

	private DescontosAuxId id;
	private BigDecimal valor;
	private String descricao;

	public DescontosAux() {
	}

	/**
	 * Key-only constructor; valor and descricao stay null, which both columns allow.
	 */
	public DescontosAux(DescontosAuxId id) {
		this.id = id;
	}

	public DescontosAux(DescontosAuxId id, BigDecimal valor, String descricao) {
		this.id = id;
		this.valor = valor;
		this.descricao = descricao;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Same column names and lengths as declared on DescontosAuxId.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "motivo", column = @Column(name = "MOTIVO", nullable = false, length = 20)) })
	public DescontosAuxId getId() {
		return this.id;
	}

	public void setId(DescontosAuxId id) {
		this.id = id;
	}

	/**
	 * No scale is given, so the annotation default of 0 applies and generated schemas keep whole
	 * numbers of up to 10 digits.
	 */
	@Column(name = "VALOR", precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}
