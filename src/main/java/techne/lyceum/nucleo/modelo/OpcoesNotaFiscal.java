/*
 * Maps one row of LY_OPCOES_NOTA_FISCAL, keyed by faculdade, tipo and nota fiscal série through an
 * embedded key. Each row holds a numeric notaFiscal, a one-character situação, an optional ISS
 * flag and the NotaFiscalCodLanc rows that point back to it. JPA reads the mappings from the
 * getters, so the annotations must stay on them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity @Table(name = "LY_OPCOES_NOTA_FISCAL")
public class OpcoesNotaFiscal implements Serializable {

	private static final long serialVersionUID = 1L;
	private OpcoesNotaFiscalId id;
	private long notaFiscal;
	private String situacao;
	private Boolean issRetido;
	/**
	 * Starts as an empty set, so the no-argument and three-argument constructors never leave it
	 * null. The five-argument constructor stores whatever set it is given, null included.
	 */
	private Set<NotaFiscalCodLanc> notaFiscalCodLancs = new HashSet<NotaFiscalCodLanc>(0);

	public OpcoesNotaFiscal() {
	}

	public OpcoesNotaFiscal(OpcoesNotaFiscalId id, long notaFiscal, String situacao) {
		this.id = id;
		this.notaFiscal = notaFiscal;
		this.situacao = situacao;
	}

	public OpcoesNotaFiscal(OpcoesNotaFiscalId id, long notaFiscal, String situacao, Boolean issRetido,
			Set<NotaFiscalCodLanc> notaFiscalCodLancs) {
		this.id = id;
		this.notaFiscal = notaFiscal;
		this.situacao = situacao;
		this.issRetido = issRetido;
		this.notaFiscalCodLancs = notaFiscalCodLancs;
	}

	/**
	 * These overrides take precedence over the column annotations in OpcoesNotaFiscalId. If a key
	 * column changes, both places must change together.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 1)),
			@AttributeOverride(name = "notaFiscalSerie", column = @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)) })
	public OpcoesNotaFiscalId getId() {
		return this.id;
	}

	public void setId(OpcoesNotaFiscalId id) {
		this.id = id;
	}

	@Column(name = "NOTA_FISCAL", nullable = false, precision = 12, scale = 0)
	public long getNotaFiscal() {
		return this.notaFiscal;
	}

	public void setNotaFiscal(long notaFiscal) {
		this.notaFiscal = notaFiscal;
	}

	@Column(name = "SITUACAO", nullable = false, length = 1)
	public String getSituacao() {
		return this.situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	/**
	 * A Boolean wrapper, so a null ISS_RETIDO column is read as null rather than false.
	 */
	@Column(name = "ISS_RETIDO", precision = 1, scale = 0)
	public Boolean getIssRetido() {
		return this.issRetido;
	}

	public void setIssRetido(Boolean issRetido) {
		this.issRetido = issRetido;
	}

	/**
	 * Because of mappedBy, the opcoesNotaFiscal field on NotaFiscalCodLanc owns the link, so
	 * adding to this set alone writes nothing to the database. The set loads lazily on first
	 * access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesNotaFiscal")
	public Set<NotaFiscalCodLanc> getNotaFiscalCodLancs() {
		return this.notaFiscalCodLancs;
	}

	public void setNotaFiscalCodLancs(Set<NotaFiscalCodLanc> notaFiscalCodLancs) {
		this.notaFiscalCodLancs = notaFiscalCodLancs;
	}

}
