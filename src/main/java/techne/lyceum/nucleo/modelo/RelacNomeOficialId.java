package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite identifier of RelacNomeOficial.
 */
@Embeddable
public class RelacNomeOficialId implements Serializable
{

	/** Code to serialize the object. */
	private static final long serialVersionUID = 1L;

	/** Pessoa. */
	private long pessoa;

	/** Relacionamento papel. */
	private long pessoaPapel;

	/** Papel. */
	private String papel;

	/** Aluno. */
	private String aluno;

	/** Default constructor. */
	public RelacNomeOficialId()
	{
	}

	/**
	 * Constructor of the class.
	 * 
	 * @param pessoa
	 *            Pessoa.
	 * @param pessoaPapel
	 *            Relacionamento papel.
	 * @param papel
	 *            Papel
	 * @param aluno
	 *            aluno.
	 */
	public RelacNomeOficialId(long pessoa, long pessoaPapel, String papel, String aluno)
	{
		// Precision 10 allows values up to 9999999999, beyond the int limit of 2147483647, so
		// these need long rather than int. The no-arg constructor leaves both at 0.
		this.pessoa = pessoa;
		this.pessoaPapel = pessoaPapel;
		this.papel = papel;
		this.aluno = aluno;
	}

	/**
	 * Gets the pessoa.
	 * 
	 * @return the pessoa.
	 */
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa()
	{
		return this.pessoa;
	}

	/**
	 * Sets the pessoa.
	 * 
	 * @param pessoa
	 *            the pessoa to set.
	 */
	public void setPessoa(long pessoa)
	{
		this.pessoa = pessoa;
	}

	/**
	 * Gets the relacionamento papel.
	 * 
	 * @return the relacionamento papel.
	 */
	@Column(name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0)
	public long getPessoaPapel()
	{
		return this.pessoaPapel;
	}

	/**
	 * Sets the relacionamento papel.
	 * 
	 * @param pessoaPapel
	 *            the relacionamento papel to set.
	 */
	public void setPessoaPapel(long pessoaPapel)
	{
		this.pessoaPapel = pessoaPapel;
	}

	/**
	 * Gets the papel.
	 * 
	 * @return the papel.
	 */
	@Column(name = "PAPEL", nullable = false, length = 20)
	public String getPapel()
	{
		return this.papel;
	}

	/**
	 * Sets the papel.
	 * 
	 * @param papel
	 *            the papel to set.
	 */
	public void setPapel(String papel)
	{
		this.papel = papel;
	}

	/**
	 * Gets the aluno.
	 * 
	 * @return the aluno.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno()
	{
		return this.aluno;
	}

	/**
	 * Sets the aluno.
	 * 
	 * @param aluno
	 *            the aluno to set.
	 */
	public void setAluno(String aluno)
	{
		this.aluno = aluno;
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(Object other)
	{
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof RelacNomeOficialId)) return false;
		RelacNomeOficialId castOther = (RelacNomeOficialId) other;

		// The long fields are compared by value. The String fields treat two nulls as equal and
		// null as unequal to any value.
		return (this.getPessoa() == castOther.getPessoa()) && (this.getPessoaPapel() == castOther.getPessoaPapel())
				&& ((this.getPapel() == castOther.getPapel()) || (this.getPapel() != null && castOther.getPapel() != null && this.getPapel().equals(castOther.getPapel())))
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode()
	{
		// Must use the same four fields as equals.
		int result = 17;

		// The cast keeps only the low 32 bits: 4294967297 (2^32 + 1) contributes 1, the same as 1
		// does. Equal ids still hash alike, and only collisions rise.
		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + (int) this.getPessoaPapel();
		result = 37 * result + (getPapel() == null ? 0 : this.getPapel().hashCode());
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());

		return result;
	}

}
