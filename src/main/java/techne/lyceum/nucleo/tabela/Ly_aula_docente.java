/*
 * Maps the LY_AULA_DOCENTE table to an entity that keeps its values in the inherited Entidade
 * store, reading and writing them through accessors keyed by lowercase names. Ten columns together
 * form the key: NUM_FUNC, TURNO, FACULDADE, DIA_SEMANA, AULA, DISCIPLINA, TURMA, ANO, SEMESTRE and
 * DATA_INICIO. Ly_aula_docenteId mirrors these ten columns and serves as the @IdClass. getPK
 * copies all ten into a new instance of that class. TIPO, DATA_FIM, TIPO_DOCENTE, TIPO_TUTORIA and
 * STAMP_ATUALIZACAO are plain optional columns.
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
@IdClass(Ly_aula_docenteId.class)
@Table(name = "LY_AULA_DOCENTE")
public class Ly_aula_docente extends Entidade implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Key part of up to 15 whole digits, held in a Long. No value is generated, so the caller
     * supplies it along with the other nine key parts.
     */
    @Id
    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getNum_func()
    {
	return super.getLong("num_func");
    }

    public void setNum_func(Long num_func)
    {
	super.put("num_func", num_func);
    }

    @Id
    @Column(name = "TURNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurno()
    {
	return super.getString("turno");
    }

    public void setTurno(String turno)
    {
	super.put("turno", turno);
    }

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade()
    {
	return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade)
    {
	super.put("faculdade", faculdade);
    }

    @Id
    @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
    @NotNull
    @Digits(integer = 1, fraction = 0)
    public Byte getDia_semana()
    {
	return super.getByte("dia_semana");
    }

    public void setDia_semana(Byte dia_semana)
    {
	super.put("dia_semana", dia_semana);
    }

    /**
     * Key part of up to three digits, from -999 to 999.
     */
    @Id
    @Column(name = "AULA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getAula()
    {
	return super.getShort("aula");
    }

    public void setAula(Short aula)
    {
	super.put("aula", aula);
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

    @Column(name = "TIPO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo()
    {
	return super.getString("tipo");
    }

    public void setTipo(String tipo)
    {
	super.put("tipo", tipo);
    }

    /**
     * DATA_INICIO is the tenth key part. It is declared after the non-key TIPO, but it is required
     * like the other parts.
     */
    @Id
    @Column(name = "DATA_INICIO", nullable = false, length = 23)
    @NotNull
    public Date getData_inicio()
    {
	return super.getDate("data_inicio");
    }

    public void setData_inicio(Date data_inicio)
    {
	super.put("data_inicio", data_inicio);
    }

    @Column(name = "DATA_FIM", length = 23)
    public Date getData_fim()
    {
	return super.getDate("data_fim");
    }

    public void setData_fim(Date data_fim)
    {
	super.put("data_fim", data_fim);
    }

    @Column(name = "TIPO_DOCENTE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_docente()
    {
	return super.getString("tipo_docente");
    }

    public void setTipo_docente(String tipo_docente)
    {
	super.put("tipo_docente", tipo_docente);
    }

    @Column(name = "TIPO_TUTORIA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_tutoria()
    {
	return super.getString("tipo_tutoria");
    }

    public void setTipo_tutoria(String tipo_tutoria)
    {
	super.put("tipo_tutoria", tipo_tutoria);
    }

    /**
     * Optional date-time column. Nothing in this class sets it automatically, so its value comes
     * only from setStamp_atualizacao.
     */
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStamp_atualizacao()
    {
	return super.getDate("stamp_atualizacao");
    }

    public void setStamp_atualizacao(Date stamp_atualizacao)
    {
	super.put("stamp_atualizacao", stamp_atualizacao);
    }


    /**
     * Builds a new Ly_aula_docenteId from the ten current key values each time it runs. A null key
     * part is copied as null, and the returned key compares equal to any other key with the same
     * ten values.
     */
    @Transient
    public Serializable getPK()
    {
	final Ly_aula_docenteId pk = new Ly_aula_docenteId();
	pk.setNum_func(this.getNum_func());
	pk.setTurno(this.getTurno());
	pk.setFaculdade(this.getFaculdade());
	pk.setDia_semana(this.getDia_semana());
	pk.setAula(this.getAula());
	pk.setDisciplina(this.getDisciplina());
	pk.setTurma(this.getTurma());
	pk.setAno(this.getAno());
	pk.setSemestre(this.getSemestre());
	pk.setData_inicio(this.getData_inicio());
	return pk;
    }

}
