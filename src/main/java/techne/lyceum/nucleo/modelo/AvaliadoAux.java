/*
 * Maps one row of LY_AVALIADO_AUX, identified by the five string columns held in AvaliadoAuxId and
 * carrying six optional columns. The embedded key alone supplies identity; the other fields are
 * plain values with no relations to other entities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AVALIADO_AUX")

public class AvaliadoAux implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This class defines no equals or hashCode of its own, so the entity's persistent identity
	 * rests on AvaliadoAuxId's implementations.
	 */
	private AvaliadoAuxId id;
	private String subdisciplina;
	/**
	 * Wrapper types let ano, periodo and docente hold null for their nullable columns. Byte tops
	 * out at 127, enough for periodo's two digits, and Short at 32767 covers ano's four.
	 */
	private Short ano;
	private Byte periodo;
	private String turma;
	private Long docente;
	private String aluno;

	public AvaliadoAux() {
	}

	/**
	 * Key-only constructor; every other column stays null.
	 */
	public AvaliadoAux(AvaliadoAuxId id) {
		this.id = id;
	}

	public AvaliadoAux(AvaliadoAuxId id, String subdisciplina, Short ano,
			Byte periodo, String turma, Long docente, String aluno) {
		this.id = id;
		this.subdisciplina = subdisciplina;
		this.ano = ano;
		this.periodo = periodo;
		this.turma = turma;
		this.docente = docente;
		this.aluno = aluno;
	}

	/**
	 * These overrides restate the column names, lengths and non-null rules already declared on
	 * AvaliadoAuxId's getters. They take precedence for this entity, so changing a key column only
	 * in AvaliadoAuxId would not change it here.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "conexaoId", column = @Column(name = "CONEXAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "codigo", column = @Column(name = "CODIGO", nullable = false, length = 80)),
			@AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
			@AttributeOverride(name = "codigoAva", column = @Column(name = "CODIGO_AVA", nullable = false, length = 80)),
			@AttributeOverride(name = "tipoObjetoAva", column = @Column(name = "TIPO_OBJETO_AVA", nullable = false, length = 20)) })
	public AvaliadoAuxId getId() {
		return this.id;
	}

	public void setId(AvaliadoAuxId id) {
		this.id = id;
	}

	@Column(name = "SUBDISCIPLINA", length = 20)
	public String getSubdisciplina() {
		return this.subdisciplina;
	}

	public void setSubdisciplina(String subdisciplina) {
		this.subdisciplina = subdisciplina;
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "DOCENTE", precision = 15, scale = 0)
	public Long getDocente() {
		return this.docente;
	}

	public void setDocente(Long docente) {
		this.docente = docente;
	}

	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

}
