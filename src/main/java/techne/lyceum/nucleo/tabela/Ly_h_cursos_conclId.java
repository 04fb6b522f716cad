/*
 * Holds the five-part composite key of the concluded-course history as plain fields, serving as
 * the @IdClass of Ly_h_cursos_concl and as the value built by its getPK. equals and hashCode both
 * use all five fields with null-safe checks, so ids match only when every part matches, and
 * matching ids share a hash code. The no-argument constructor is the one the persistence provider
 * uses; the five-argument one fills every part at once.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

// chave
@Embeddable
public class Ly_h_cursos_conclId
	implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	private String				curso;
	private String				turno;
	private String				curriculo;
	private String				aluno;
	private Date				dt_encerramento;
	
	public Ly_h_cursos_conclId(String curso, String turno, String curriculo, String aluno, Date dt_encerramento)
	{
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.aluno = aluno;
		this.dt_encerramento = dt_encerramento;
	}
	
	public Ly_h_cursos_conclId()
	{}
	
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso()
	{
		return curso;
	}
	
	public void setCurso(String curso)
	{
		this.curso = curso;
	}
	
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno()
	{
		return turno;
	}
	
	public void setTurno(String turno)
	{
		this.turno = turno;
	}
	
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo()
	{
		return curriculo;
	}
	
	public void setCurriculo(String curriculo)
	{
		this.curriculo = curriculo;
	}
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno()
	{
		return aluno;
	}
	
	public void setAluno(String aluno)
	{
		this.aluno = aluno;
	}
	
	@Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)
	@NotNull
	public Date getDt_encerramento()
	{
		return dt_encerramento;
	}
	
	public void setDt_encerramento(Date dt_encerramento)
	{
		this.dt_encerramento = dt_encerramento;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// instanceof also rejects null, so equals(null) returns false without an exception.
		if (this == obj)
			return true;
		if (!(obj instanceof Ly_h_cursos_conclId))
			return false;
		Ly_h_cursos_conclId other = (Ly_h_cursos_conclId) obj;
		return eq(curso, other.curso) && eq(turno, other.turno) && eq(curriculo, other.curriculo)
			&& eq(aluno, other.aluno) && eq(dt_encerramento, other.dt_encerramento);
	}
	
	@Override
	public int hashCode()
	{
		// With every part null each step adds 0, giving 17, 527, 16337, 506447, 15699857 and
		// finally 486695567. With real values the int arithmetic simply wraps on overflow.
		int result = 17;
		result = 31 * result + (curso == null ? 0 : curso.hashCode());
		result = 31 * result + (turno == null ? 0 : turno.hashCode());
		result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 31 * result + (dt_encerramento == null ? 0 : dt_encerramento.hashCode());
		return result;
	}
	
	private static boolean eq(Object a, Object b)
	{
		// Two nulls count as equal, null and a value do not, and otherwise the first object's
		// equals decides.
		return a == null ? b == null : a.equals(b);
	}
}
