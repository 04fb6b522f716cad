/*
 * Maps LY_MATRINSTITUCIONAL, keyed by aluno, year and semester through an embedded id, with an
 * optional timestamp and motivo and obs texts. The table also declares a unique constraint over
 * the same three columns as the key, which applies when JPA generates the schema.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "LY_MATRINSTITUCIONAL", uniqueConstraints = @UniqueConstraint(columnNames = { "ANO_MATR_INST",
		"SEM_MATR_INST",
		"ALUNO" }) )
public class Matrinstitucional implements Serializable {

	private static final long serialVersionUID = 1L;
	private MatrinstitucionalId id;
	private Date dtMatrInst;
	private String motivo;
	private String obs;

	public Matrinstitucional() {
	}

	// Builds a row with only the key; the date and text columns are all nullable and stay null.
	public Matrinstitucional(MatrinstitucionalId id) {
		this.id = id;
	}

	public Matrinstitucional(MatrinstitucionalId id, Date dtMatrInst, String motivo, String obs) {
		this.id = id;
		this.dtMatrInst = dtMatrInst;
		this.motivo = motivo;
		this.obs = obs;
	}

	// The overrides give the year and semester numeric precisions of 4 and 2 digits, held in the
	// short and byte fields of the key.
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "anoMatrInst", column = @Column(name = "ANO_MATR_INST", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semMatrInst", column = @Column(name = "SEM_MATR_INST", nullable = false, precision = 2, scale = 0)) })
	public MatrinstitucionalId getId() {
		return this.id;
	}

	public void setId(MatrinstitucionalId id) {
		this.id = id;
	}

	// TIMESTAMP keeps both the date and the time of the java.util.Date, not just the day.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_MATR_INST", length = 23)
	public Date getDtMatrInst() {
		return this.dtMatrInst;
	}

	public void setDtMatrInst(Date dtMatrInst) {
		this.dtMatrInst = dtMatrInst;
	}

	@Column(name = "MOTIVO", length = 40)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	// Free text of up to 2000 characters, nullable.
	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

}
