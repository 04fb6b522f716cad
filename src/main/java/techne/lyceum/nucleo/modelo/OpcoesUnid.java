/*
 * Maps LY_OPCOES_UNID, keyed by the composite OpcoesUnidId of CHAVE and FACULDADE. The CHAVE
 * column is both part of the key and the foreign key to Opcoes. The many-to-one is therefore
 * mapped read-only, and the written value comes from id.chave. The set of OpcoesCurso is the
 * inverse side of their opcoesUnid property, so the relation's rows are written from the
 * OpcoesCurso side.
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

/**
 * OpcoesUnid representa a entidade OPCOES_UNID, gerando a tabela LY_OPCOES_UNID.
 */
@Entity
@Table(name = "LY_OPCOES_UNID")
public class OpcoesUnid implements Serializable {

	private static final long serialVersionUID = 1L;

	/**Atributos */
	private OpcoesUnidId id;
	private Opcoes opcoes;
	/**
	 * Starts as an empty set, so a new instance never returns null here unless a constructor or
	 * setter supplies null.
	 */
	private Set<OpcoesCurso> opcoesCursos = 
		new HashSet<OpcoesCurso>(0);

	/**
	 * Construtor padrao.
	 */
	public OpcoesUnid() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param id
	 * @param opcoes
	 */
	public OpcoesUnid(OpcoesUnidId id, Opcoes opcoes) {
		// The caller must keep id.chave equal to the key of opcoes, because only the id's value
		// reaches the CHAVE column.
		this.id = id;
		this.opcoes = opcoes;
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param id
	 * @param opcoes
	 * @param opcoesCursos
	 */
	public OpcoesUnid(OpcoesUnidId id, Opcoes opcoes, Set<OpcoesCurso> opcoesCursos) {
		this.id = id;
		this.opcoes = opcoes;
		this.opcoesCursos = opcoesCursos;
	}

	/**
	 * Restates the key columns so the embedded fields land on CHAVE and FACULDADE, both required.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "chave", column = 
				@Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)),
			@AttributeOverride(name = "faculdade", column = 
				@Column(name = "FACULDADE", nullable = false, length = 20)) })
	public OpcoesUnidId getId() {
		return this.id;
	}

	/**
	 * @param id
	 */
	public void setId(OpcoesUnidId id) {
		this.id = id;
	}

	/**
	 * insertable = false and updatable = false stop this link from writing CHAVE. Assigning a
	 * different Opcoes here changes nothing in the row unless id.chave is changed too.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE", nullable = false, insertable = false, 
			updatable = false)
	public Opcoes getOpcoes() {
		return this.opcoes;
	}

	/**
	 * @param opcoes
	 */
	public void setOpcoes(Opcoes opcoes) {
		this.opcoes = opcoes;
	}

	/**
	 * mappedBy marks this as the inverse side: adding or removing elements only in this set does
	 * not insert or delete any join data.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="opcoesUnid")
	public Set<OpcoesCurso> getOpcoesCursos() {
		return this.opcoesCursos;
	}

	/**
	 * Hibernate may replace the set with its own collection when loading, so callers should not
	 * keep references to an earlier set.
	 */
	public void setOpcoesCursos(Set<OpcoesCurso> opcoesCursos) {
		this.opcoesCursos = opcoesCursos;
	}

}
