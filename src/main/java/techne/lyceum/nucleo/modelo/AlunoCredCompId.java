package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe id. Específica para compor a chave primária do crédito complementar.<br/>
 * Também está associada ao modelo de crédito complementar do aluno, especificamente, à tabela 
 * de crédito complementar do aluno (LY_ALUNO_CRED_COMP).<br/>
 * A entidade pertence aos modelos disponibilizados no módulo Lyceum Nucleo.
 *
 */

@Embeddable
public class AlunoCredCompId implements Serializable {

	/** Serial version ID. */
	private static final long serialVersionUID = 1L;
	
	/** Aluno. */
	private String aluno;

	/** Chave. */
	private long chave;
	
	/**
	 * Construtor.
	 */
	public AlunoCredCompId() {}

	/**
	 * Contrutor.
	 * @param aluno O aluno associado ao crédito complementar.
	 * @param chave A chave primária.
	 */
	public AlunoCredCompId(String aluno, long chave) {
		// aluno and chave together form the primary key. The same chave may appear under different
		// aluno codes.
		this.aluno = aluno;
		this.chave = chave;
	}

	/**
	 * Retorna o código do aluno associado ao crédito complementar.
	 * @return o código do aluno.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}
	
	/**
	 * Atualiza o código do aluno associado ao crédito complementar.
	 * @param aluno O novo código do aluno.
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	
	/**
	 * Retorna a chave do crédito complementar.
	 * @return a chave do crédito complementar.
	 */
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}
	
	/** 
	 * Atualiza a chave do crédito complementar.
	 * @param chave A nova chave.
	 */
	public void setChave(long chave) {
		this.chave = chave;
	}
	
	
	/**
	 * Compara os IDs dos registros.
	 * @param other O outro objeto.
	 * @return true se o outro objeto possuir o mesmo código do aluno e a mesma chave que este.
	 */
	@Override
	public boolean equals(Object other) {

		// Hibernate compares composite keys through equals and hashCode, so both must use the same
		// fields, as they do here.
		if (this == other) {
			return true;
		} else if (other == null) {
			return false;
		} else if (!(other instanceof AlunoCredCompId)) { 
			return false; 
		} else {
			AlunoCredCompId castOther = (AlunoCredCompId) other;
			// The aluno comparison is null-safe: two ids with null aluno codes are equal when
			// their chave values match.
			if ( ((this.getAluno()==castOther.getAluno()) || (this.getAluno()!=null && castOther.getAluno()!=null
							&& this.getAluno().equals(castOther.getAluno())) )
					&& (this.getChave()==castOther.getChave()) ) {
				return true;
			} else {
				return false;
			}
		}
	}

	/** 
	 * Cria um hashcode para o objeto.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		// The cast keeps only the low 32 bits. chave 1 and chave 4294967297 give the same hash,
		// and precision 10 allows values that large. Only hashing is affected, since equals
		// compares the full long.
		result = 37 * result + (int) this.getChave();
		return result;
		}
}
