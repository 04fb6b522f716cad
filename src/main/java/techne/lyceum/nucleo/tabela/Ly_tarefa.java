/*
 * Maps one row of the LY_TAREFA table to a JPA entity that declares no value fields: each column
 * value is kept in the key-value store inherited from Entidade. Getters read a value with a typed
 * call such as getString or getDate, and setters write it with put under the lowercase column
 * name. Because the mapping annotations sit on the getters, JPA uses property access, so every
 * load and save goes through these accessor pairs. Bean Validation enforces @NotNull, @Size and
 * @Digits, while the @Column attributes describe the table.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_TAREFA")
public class Ly_tarefa extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_TAREFA", nullable = false, precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
    public Long getId_tarefa()
    {
        return super.getLong("id_tarefa");
    }

    public void setId_tarefa(Long id_tarefa)
    {
        super.put("id_tarefa", id_tarefa);
    }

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

    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
    public Date getData()
    {
        return super.getDate("data");
    }

    public void setData(Date data)
    {
        super.put("data", data);
    }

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

    @Column(name = "TITULO", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getTitulo()
    {
        return super.getString("titulo");
    }

    public void setTitulo(String titulo)
    {
        super.put("titulo", titulo);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 7000)
    @NotNull
    @Size(max = 7000, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
        super.put("descricao", descricao);
    }

    @Column(name = "DT_ENTREGA", length = 23)
    public Date getDt_entrega()
    {
        return super.getDate("dt_entrega");
    }

    public void setDt_entrega(Date dt_entrega)
    {
        super.put("dt_entrega", dt_entrega);
    }

    @Column(name = "LOTE", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getLote()
    {
        return super.getLong("lote");
    }

    public void setLote(Long lote)
    {
        super.put("lote", lote);
    }

    @Transient
    public Serializable getPK()
    {
        return getId_tarefa();
    }

}
