/*
 * Maps one row of LY_OPCOES_ARRASTO_CURSO, which links a course to an OpcoesArrastoUnid row
 * through a three-column composite key. The key values live only in the embedded
 * OpcoesArrastoCursoId. Both associations are mapped over those same columns as read-only, so JPA
 * writes the columns from the id and uses the associations only to load the related objects
 * lazily.
 */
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

@Entity
@Table(name = "LY_OPCOES_ARRASTO_CURSO")
public class OpcoesArrastoCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private OpcoesArrastoCursoId id;
	private Curso curso;
	private OpcoesArrastoUnid opcoesArrastoUnid;

	public OpcoesArrastoCurso() {
	}

	/**
	 * Nothing checks that curso and opcoesArrastoUnid agree with the values in id; the row is
	 * saved from id alone.
	 */
	public OpcoesArrastoCurso(OpcoesArrastoCursoId id, Curso curso,
			OpcoesArrastoUnid opcoesArrastoUnid) {
		this.id = id;
		this.curso = curso;
		this.opcoesArrastoUnid = opcoesArrastoUnid;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(column = @Column(name = "CURSO", nullable = false, length = 20), name = "curso"),
			@AttributeOverride(column = @Column(name = "OPCAO_ARRASTO", nullable = false, precision = 10, scale = 0), name = "opcaoArrasto"),
			@AttributeOverride(column = @Column(name = "FACULDADE", nullable = false, length = 20), name = "faculdade") })
	public OpcoesArrastoCursoId getId() {
		return this.id;
	}

	public void setId(OpcoesArrastoCursoId id) {
		this.id = id;
	}

	/**
	 * Shares the CURSO column with the key and is neither insertable nor updatable, so setCurso
	 * never changes the stored course; change the id's curso instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The join finds the parent by the OPCAO_ARRASTO and FACULDADE values held in this row's key,
	 * so setting this field alone does not re-point the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "OPCAO_ARRASTO", referencedColumnName = "OPCAO_ARRASTO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false) })
	public OpcoesArrastoUnid getOpcoesArrastoUnid() {
		return this.opcoesArrastoUnid;
	}

	public void setOpcoesArrastoUnid(OpcoesArrastoUnid opcoesArrastoUnid) {
		this.opcoesArrastoUnid = opcoesArrastoUnid;
	}

}
