/*
 * A JPA entity for table LY_COINCID_HORARIO, identified by the ten-column composite key in
 * CoincidHorarioId. That key pairs a first and a second discipline, class and lesson (the 1 and 2
 * columns) for one student, year, semester and weekday. The non-key columns hold a start time, an
 * end time and a credit value for each side of the pair, plus semestre2 and unidade. The
 * annotations on the getters make the provider go through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_COINCID_HORARIO")
public class CoincidHorario implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key object. Its equals and hashCode decide whether two rows are the same identity.
	 */
	private CoincidHorarioId id;
	private Date horaini2;
	private Date horafim2;
	private Date horaini1;
	private Date horafim1;
	private BigDecimal creditos1;
	private BigDecimal creditos2;
	private Byte semestre2;
	private String unidade;

	public CoincidHorario() {
	}

	/**
	 * Covers only the columns declared non-nullable; creditos1, creditos2 and semestre2 stay null.
	 */
	public CoincidHorario(CoincidHorarioId id, Date horaini2, Date horafim2, Date horaini1, Date horafim1,
			String unidade) {
		this.id = id;
		this.horaini2 = horaini2;
		this.horafim2 = horafim2;
		this.horaini1 = horaini1;
		this.horafim1 = horafim1;
		this.unidade = unidade;
	}

	public CoincidHorario(CoincidHorarioId id, Date horaini2, Date horafim2, Date horaini1, Date horafim1,
			BigDecimal creditos1, BigDecimal creditos2, Byte semestre2, String unidade) {
		this.id = id;
		this.horaini2 = horaini2;
		this.horafim2 = horafim2;
		this.horaini1 = horaini1;
		this.horafim1 = horafim1;
		this.creditos1 = creditos1;
		this.creditos2 = creditos2;
		this.semestre2 = semestre2;
		this.unidade = unidade;
	}

	/**
	 * These overrides restate the column mappings already declared on CoincidHorarioId's getters
	 * and take precedence over them. Changing a key column name only there would not reach this
	 * entity; it has to be changed here as well.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina1", column = @Column(name = "DISCIPLINA1", nullable = false, length = 20)),
			@AttributeOverride(name = "turma1", column = @Column(name = "TURMA1", nullable = false, length = 20)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula1", column = @Column(name = "AULA1", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "disciplina2", column = @Column(name = "DISCIPLINA2", nullable = false, length = 20)),
			@AttributeOverride(name = "turma2", column = @Column(name = "TURMA2", nullable = false, length = 20)),
			@AttributeOverride(name = "aula2", column = @Column(name = "AULA2", nullable = false, precision = 3, scale = 0)) })
	public CoincidHorarioId getId() {
		return this.id;
	}

	public void setId(CoincidHorarioId id) {
		this.id = id;
	}

	/**
	 * Mapped as TIMESTAMP with length 23. All four time columns are non-nullable, so both sides of
	 * the pair need a start and an end.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAINI2", nullable = false, length = 23)
	public Date getHoraini2() {
		return this.horaini2;
	}

	public void setHoraini2(Date horaini2) {
		this.horaini2 = horaini2;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAFIM2", nullable = false, length = 23)
	public Date getHorafim2() {
		return this.horafim2;
	}

	public void setHorafim2(Date horafim2) {
		this.horafim2 = horafim2;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAINI1", nullable = false, length = 23)
	public Date getHoraini1() {
		return this.horaini1;
	}

	public void setHoraini1(Date horaini1) {
		this.horaini1 = horaini1;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAFIM1", nullable = false, length = 23)
	public Date getHorafim1() {
		return this.horafim1;
	}

	public void setHorafim1(Date horafim1) {
		this.horafim1 = horafim1;
	}

	/**
	 * Precision 10 with no scale given; the field stays null when the short constructor is used.
	 */
	@Column(name = "CREDITOS1", precision = 10)
	public BigDecimal getCreditos1() {
		return this.creditos1;
	}

	public void setCreditos1(BigDecimal creditos1) {
		this.creditos1 = creditos1;
	}

	@Column(name = "CREDITOS2", precision = 10)
	public BigDecimal getCreditos2() {
		return this.creditos2;
	}

	public void setCreditos2(BigDecimal creditos2) {
		this.creditos2 = creditos2;
	}

	/**
	 * A Byte is enough because precision 2 caps stored values at 99, below Byte's maximum of 127.
	 * The column is nullable.
	 */
	@Column(name = "SEMESTRE2", precision = 2, scale = 0)
	public Byte getSemestre2() {
		return this.semestre2;
	}

	public void setSemestre2(Byte semestre2) {
		this.semestre2 = semestre2;
	}

	/**
	 * Non-nullable even though it lies outside the key, which is why both constructors take it.
	 */
	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

}
