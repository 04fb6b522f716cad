/*
 * Composite identifier embedded in another entity's mapping, made of six required columns: aluno,
 * disciplina and turma_destino as strings of up to 20 characters, a four-digit ano, a two-digit
 * periodo and a data value. Unlike the map-backed table classes beside it, it keeps its values in
 * plain fields, with the mapping and validation annotations on the getters. Two ids are equal only
 * when all six fields match, and hashCode uses the same six.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_turma_transfId implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String aluno;
	
	private String disciplina;
	
	private String turma_destino;
	
	private Short ano;
	
	private Byte periodo;
	
	private Date data;
	
	public Ly_turma_transfId(String aluno, String disciplina, String turma_destino, 
								Short ano, Byte periodo, Date data)
	{
		this.aluno =aluno;
		this.disciplina =disciplina;
		this.turma_destino =turma_destino;
		this.ano =ano;
		this.periodo =periodo;
		this.data =data;
	}
	public Ly_turma_transfId()
	{
	}
	
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getAluno()
	{
		return this.aluno;
	}
	public void setAluno(String aluno)
	{
		this.aluno =aluno;
	}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina()
	{
		return this.disciplina;
	}
	public void setDisciplina(String disciplina)
	{
		this.disciplina =disciplina;
	}

	@Column(name="TURMA_DESTINO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_destino()
	{
		return this.turma_destino;
	}
	public void setTurma_destino(String turma_destino)
	{
		this.turma_destino =turma_destino;
	}

	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno()
	{
		return this.ano;
	}
	public void setAno(Short ano)
	{
		this.ano =ano;
	}

	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo()
	{
		return this.periodo;
	}
	public void setPeriodo(Byte periodo)
	{
		this.periodo =periodo;
	}

	@Column(name="DATA", nullable=false, length=23)
	@NotNull
	public Date getData()
	{
		return this.data;
	}
	public void setData(Date data)
	{
		this.data =data;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_turma_transfId)) {
			return false;
		}
		Ly_turma_transfId castOther = (Ly_turma_transfId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma_destino, castOther.turma_destino)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(data, castOther.data);
	}

	@Override
	public int hashCode() {
		return Objects.hash(aluno, disciplina, turma_destino, ano, periodo, data);
	}
}
