/*
 * JPA entity for table LY_TVPRESENCA. Each row records aluno, agenda and a timestamp under an id
 * that the database generates, and no relations to other entities are mapped.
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
@Table(name = "LY_TVPRESENCA")
public class TvPresenca implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Long rather than long, so that null can mean a new row whose id has not been generated yet.
	 */
	private Long tvPresencaId;

	private String aluno;

	private Long agenda;

	private Date data;

	public TvPresenca() {
	}

	/**
	 * @param tvPresencaId
	 * @param aluno
	 * @param agenda
	 * @param data
	 */
	public TvPresenca(Long tvPresencaId, String aluno, Long agenda, Date data) {
		// Pass null as tvPresencaId for a new row, since IDENTITY generation fills it on insert.
		this.tvPresencaId = tvPresencaId;
		this.aluno = aluno;
		this.agenda = agenda;
		this.data = data;
	}

	/**
	 * The key is generated by the database on insert, and the column allows up to 10 digits.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "TVPRESENCAID", length = 10, precision = 0)
	public Long getTvPresencaId() {
		return tvPresencaId;
	}

	/**
	 * @param newVal
	 */
	public void setTvPresencaId(Long newVal) {
		this.tvPresencaId = newVal;
	}

	/**
	 * Nullable string of up to 20 characters, stored without any join.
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

	/**
	 * Plain numeric column with no relation mapping behind it.
	 */
	@Column(name = "AGENDA", length = 10, precision = 0)
	public Long getAgenda() {
		return agenda;
	}

	/**
	 * @param newVal
	 */
	public void setAgenda(Long newVal) {
		this.agenda = newVal;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 10, precision = 0)
	public Date getData() {
		return data;
	}

	/**
	 * @param newVal
	 */
	public void setData(Date newVal) {
		this.data = newVal;
	}

}
