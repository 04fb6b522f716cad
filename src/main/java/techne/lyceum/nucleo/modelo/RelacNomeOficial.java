package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Nome oficial de um aluno em um relacionamento de pessoa.
 */
@Entity
@Table(name = "LY_RELAC_NOME_OFICIAL")
public class RelacNomeOficial implements Serializable
{

	/** Code to serialize the object. */
	private static final long serialVersionUID = 1L;

	/** Identificador. */
	private RelacNomeOficialId id;

	/** Relacionamento pessoa. */
	private RelacionamentoPessoa relacionamentoPessoa;

	/** Aluno. */
	private Aluno aluno;

	/** Nome oficial. */
	private String nomeOficial;

	/** Constructor of the class. */
	public RelacNomeOficial()
	{
	}

	/**
	 * Constructor of the class.
	 * 
	 * @param id
	 *            Identificador.
	 * @param relacionamentoPessoa
	 *            Relacionamento pessoa.
	 * @param aluno
	 *            Aluno
	 * @param nomeOficial
	 *            Nome oficial do aluno.
	 */
	public RelacNomeOficial(RelacNomeOficialId id, RelacionamentoPessoa relacionamentoPessoa, Aluno aluno, String nomeOficial)
	{
		// Does not check that id agrees with relacionamentoPessoa and aluno. The id's values are
		// what get stored.
		this.id = id;
		this.relacionamentoPessoa = relacionamentoPessoa;
		this.aluno = aluno;
		this.nomeOficial = nomeOficial;
	}

	/**
	 * Gets the object id.
	 * 
	 * @return the object id.
	 */
	@EmbeddedId
	@AttributeOverrides(
	{
			// PESSOA, PESSOA_PAPEL, PAPEL and ALUNO are written only through this id. The two
			// relations below map the same columns read-only, so the id must carry the keys of the
			// related rows.
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "pessoaPapel", column = @Column(name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "papel", column = @Column(name = "PAPEL", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public RelacNomeOficialId getId()
	{
		return this.id;
	}

	/**
	 * Sets the object id.
	 * 
	 * @param id
	 *            the id to set.
	 */
	public void setId(RelacNomeOficialId id)
	{
		this.id = id;
	}

	/**
	 * Gets the relacionamento pessoa.
	 * 
	 * @return the relacionamento pessoa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
	{
			// These three columns reference the composite key of RelacionamentoPessoa by column
			// name. They are marked insertable=false and updatable=false because the id already
			// maps them, leaving each column with one writable mapping.
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PESSOA_PAPEL", referencedColumnName = "PESSOA_PAPEL", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PAPEL", referencedColumnName = "PAPEL", nullable = false, insertable = false, updatable = false) })
	public RelacionamentoPessoa getRelacionamentoPessoa()
	{
		return this.relacionamentoPessoa;
	}

	/**
	 * Sets the relacionamento pessoa.
	 * 
	 * @param relacionamentoPessoa
	 *            the relacionamento pessoa to set.
	 */
	public void setRelacionamentoPessoa(RelacionamentoPessoa relacionamentoPessoa)
	{
		this.relacionamentoPessoa = relacionamentoPessoa;
	}

	/**
	 * Gets the aluno .
	 * 
	 * @return the aluno
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno()
	{
		return this.aluno;
	}

	/**
	 * Sets the aluno.
	 * 
	 * @param aluno
	 *            the aluno to set.
	 */
	public void setAluno(Aluno aluno)
	{
		// Setting the relation does not change the stored ALUNO value. Only the id does, so both
		// must name the same aluno.
		this.aluno = aluno;
	}

	/**
	 * Gets the nome oficial.
	 * 
	 * @return the nome oficial.
	 */
	@Column(name = "NOME_OFICIAL", nullable = false, length = 100)
	public String getNomeOficial()
	{
		return this.nomeOficial;
	}

	/**
	 * Sets the nome oficial.
	 * 
	 * @param nomeOficial
	 *            the nomeOficial to set.
	 */
	public void setNomeOficial(String nomeOficial)
	{
		this.nomeOficial = nomeOficial;
	}

}
