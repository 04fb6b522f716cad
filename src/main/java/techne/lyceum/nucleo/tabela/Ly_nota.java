/*
 * Maps LY_NOTA rows onto an Entidade-backed entity with a six-part composite key. ALUNO,
 * DISCIPLINA, TURMA, ANO, SEMESTRE and PROVA are each marked @Id, and through @IdClass they must
 * match the same-named properties of Ly_notaId. Getters read and setters write lowercase keys in
 * the inherited store, and the annotations on the getters drive property access and validation.
 * getPK builds a new Ly_notaId from the six current key values on each call.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_NOTA")
@IdClass(value = Ly_notaId.class)
public class Ly_nota extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	// colunas

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno()
	{
		return super.getString("aluno");
	}

	public void setAluno(String aluno)
	{
		super.put("aluno", aluno);
	}

    @Id
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina()
	{
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina)
	{
		super.put("disciplina", disciplina);
	}

    @Id
    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma()
	{
		return super.getString("turma");
	}

	public void setTurma(String turma)
	{
		super.put("turma", turma);
	}

    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
	public Short getAno()
	{
		return super.getShort("ano");
	}

	public void setAno(Short ano)
	{
		super.put("ano", ano);
	}

    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
	public Byte getSemestre()
	{
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre)
	{
		super.put("semestre", semestre);
	}

    @Id
    @Column(name = "PROVA", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getProva()
	{
		return super.getString("prova");
	}

	public void setProva(String prova)
	{
		super.put("prova", prova);
	}

    /**
     * CONCEITO is optional text of up to 15 characters; nothing here links it to PROVA.
     */
    @Column(name = "CONCEITO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito()
	{
		return super.getString("conceito");
	}

	public void setConceito(String conceito)
	{
		super.put("conceito", conceito);
	}

    /**
     * ORDEM accepts at most three whole digits, so 999 is the largest positive value that passes.
     */
    @Column(name = "ORDEM", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
	public Short getOrdem()
	{
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem)
	{
		super.put("ordem", ordem);
	}

    @Column(name = "FORMULARIO", precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
	public Long getFormulario()
	{
		return super.getLong("formulario");
	}

	public void setFormulario(Long formulario)
	{
		super.put("formulario", formulario);
	}

    @Column(name = "DATA", length = 23)
	public Date getData()
	{
		return super.getDate("data");
	}

	public void setData(Date data)
	{
		super.put("data", data);
	}

    @Column(name = "COMPARECEU", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCompareceu()
	{
		return super.getString("compareceu");
	}

	public void setCompareceu(String compareceu)
	{
		super.put("compareceu", compareceu);
	}

    @Column(name = "CODIGO_EPHORUS", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getCodigo_ephorus()
	{
		return super.getLong("codigo_ephorus");
	}

	public void setCodigo_ephorus(Long codigo_ephorus)
	{
		super.put("codigo_ephorus", codigo_ephorus);
	}

	@Transient
	public Serializable getPK()
	{
	  	// Each call builds a new Ly_notaId, so changing the returned object does not change this
	  	// entity's columns.
	  	Ly_notaId pk = new Ly_notaId();
		// The key parts are copied from the @Id getters in declaration order. A part that was
		// never set goes into the key exactly as the store returns it.
		pk.setAluno(getAluno());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setProva(getProva());
		return pk;	
	}

}
