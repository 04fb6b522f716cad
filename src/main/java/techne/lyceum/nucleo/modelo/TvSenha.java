/*
 * JPA entity for table LY_TVSENHA. Each row holds aluno, senha and a timestamp under an id that
 * the database generates. The values are stored exactly as set, and no relations are mapped.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_TVSENHA")
public class TvSenha implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until the database assigns it on insert, which happens because of IDENTITY
	 * generation.
	 */
	private Long tvSenhaId;
	
	private String aluno;

	/**
	 * Mapped to SENHA with a maximum length of 20, so the column's size limit applies to values
	 * that are set here.
	 */
	private String senha;
	
	private Date data;

	public TvSenha() {
	}

	/**
	 * @param tvSenhaId
	 * @param aluno
	 * @param senha
	 * @param data
	 */
	public TvSenha(Long tvSenhaId, String aluno, String senha, Date data) {
		// For a new row tvSenhaId is normally null, and the database fills it.
		this.tvSenhaId = tvSenhaId;
		this.aluno = aluno;
		this.senha = senha;
		this.data = data;
	}

	/**
	 * IDENTITY means the key only exists after the insert has been flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TVSENHAID", length = 10, precision = 0)
	public Long getTvSenhaId() {
		return tvSenhaId;
	}

	/**
	 * @param newVal
	 */
	public void setTvSenhaId(Long newVal) {
		this.tvSenhaId = newVal;
	}

	/**
	 * Nullable, with no join to another entity.
	 */
	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return aluno;
	}

	/**
	 * @param newVal
	 */
	public void setAluno(String newVal) {
		this.aluno = newVal;
	}

	@Column(name = "SENHA", length = 20)
	public String getSenha() {
		return senha;
	}

	/**
	 * @param newVal
	 */
	public void setSenha(String newVal) {
		this.senha = newVal;
	}

	/**
	 * Stored as a full timestamp.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 10, precision = 0)
	public Date getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(Date data) {
		this.data = data;
	}

}
