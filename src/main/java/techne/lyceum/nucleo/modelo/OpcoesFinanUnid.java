/*
 * JPA entity for table LY_OPCOES_FINAN_UNID, linking an OpcaoFinanceira to a UnidadeEnsino through
 * the OPCAO and FACULDADE columns of its OpcoesFinanUnidId. Both many-to-one links reuse the key
 * columns read-only, so the id alone decides what is stored. The OpcoesFinanCurso rows pointing at
 * this row appear as a lazy inverse set, which the opcoesFinanUnid property of OpcoesFinanCurso
 * owns.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OPCOES_FINAN_UNID")
public class OpcoesFinanUnid implements Serializable {
	private static final long serialVersionUID = 1L;
	private OpcoesFinanUnidId id;
	private OpcaoFinanceira opcaoFinanceira;
	private UnidadeEnsino unidadeEnsino;
	/**
	 * Starts as an empty set, so a new instance never hands out a null collection. The constructor
	 * that takes a set replaces it with the caller's reference.
	 */
	private Set<OpcoesFinanCurso> opcoesFinanCursos = new HashSet<OpcoesFinanCurso>(
			0);

	public OpcoesFinanUnid() {
	}

	public OpcoesFinanUnid(OpcoesFinanUnidId id, OpcaoFinanceira opcaoFinanceira,
			UnidadeEnsino unidadeEnsino) {
		this.id = id;
		this.opcaoFinanceira = opcaoFinanceira;
		this.unidadeEnsino = unidadeEnsino;
	}

	public OpcoesFinanUnid(OpcoesFinanUnidId id, OpcaoFinanceira opcaoFinanceira,
			UnidadeEnsino unidadeEnsino,
			Set<OpcoesFinanCurso> opcoesFinanCursos) {
		this.id = id;
		this.opcaoFinanceira = opcaoFinanceira;
		this.unidadeEnsino = unidadeEnsino;
		this.opcoesFinanCursos = opcoesFinanCursos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "opcao", column = @Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public OpcoesFinanUnidId getId() {
		return this.id;
	}

	public void setId(OpcoesFinanUnidId id) {
		this.id = id;
	}

	/**
	 * With mapping annotations on getters, the persistent property takes its name from this getter
	 * (opcoesFinan), not from the field opcaoFinanceira. Queries must use that name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OPCAO", nullable = false, insertable = false, updatable = false)
	public OpcaoFinanceira getOpcoesFinan() {
		return this.opcaoFinanceira;
	}

	public void setOpcoesFinan(OpcaoFinanceira opcaoFinanceira) {
		this.opcaoFinanceira = opcaoFinanceira;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * Inverse side: adding to or removing from this set writes nothing. Each OpcoesFinanCurso
	 * stores the link in its own key columns, and the set loads on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesFinanUnid")
	public Set<OpcoesFinanCurso> getOpcoesFinanCursos() {
		return this.opcoesFinanCursos;
	}

	public void setOpcoesFinanCursos(
			Set<OpcoesFinanCurso> opcoesFinanCursos) {
		this.opcoesFinanCursos = opcoesFinanCursos;
	}

}
