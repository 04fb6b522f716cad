/*
 * Maps a row of LY_OPCOES_PROC_SELETIVO that links a concurso, a candidato and an oferta de curso
 * with an ordem, plus ten optional free-text columns. Values are kept in the inherited Entidade
 * store under lowercase keys that match each column name, and the annotated getters give JPA
 * property access, column sizes and validation limits. The key is a single surrogate number
 * assigned by the database, and getPK returns it to Entidade callers.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name = "LY_OPCOES_PROC_SELETIVO")
public class Ly_opcoes_proc_seletivo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_OPCOES_P_SELETIVO", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getId_opcoes_p_seletivo() 
    {
        return super.getLong ("id_opcoes_p_seletivo");
    }

    public void setId_opcoes_p_seletivo (Long id_opcoes_p_seletivo) 
    {
        super.put ("id_opcoes_p_seletivo", id_opcoes_p_seletivo);
    }

    @Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOferta_de_curso() 
    {
        return super.getLong ("oferta_de_curso");
    }

    public void setOferta_de_curso (Long oferta_de_curso) 
    {
        super.put ("oferta_de_curso", oferta_de_curso);
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() 
    {
        return super.getString ("concurso");
    }

    public void setConcurso (String concurso) 
    {
        super.put ("concurso", concurso);
    }

    @Column(name = "CANDIDATO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCandidato() 
    {
        return super.getString ("candidato");
    }

    public void setCandidato (String candidato) 
    {
        super.put ("candidato", candidato);
    }

    /**
     * Ordem is required and has at most three digits, so 999 is the largest value accepted.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getOrdem() 
    {
        return super.getShort ("ordem");
    }

    public void setOrdem (Short ordem) 
    {
        super.put ("ordem", ordem);
    }

    /**
     * The ten FL_FIELD columns differ only in name and key: each is optional, nullable and limited
     * to 2000 characters. Adding another means repeating the getter, the setter and the key string
     * in the same pattern.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() 
    {
        return super.getString ("fl_field_01");
    }

    public void setFl_field_01 (String fl_field_01) 
    {
        super.put ("fl_field_01", fl_field_01);
    }

    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() 
    {
        return super.getString ("fl_field_02");
    }

    public void setFl_field_02 (String fl_field_02) 
    {
        super.put ("fl_field_02", fl_field_02);
    }

    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() 
    {
        return super.getString ("fl_field_03");
    }

    public void setFl_field_03 (String fl_field_03) 
    {
        super.put ("fl_field_03", fl_field_03);
    }

    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() 
    {
        return super.getString ("fl_field_04");
    }

    public void setFl_field_04 (String fl_field_04) 
    {
        super.put ("fl_field_04", fl_field_04);
    }

    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() 
    {
        return super.getString ("fl_field_05");
    }

    public void setFl_field_05 (String fl_field_05) 
    {
        super.put ("fl_field_05", fl_field_05);
    }

    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() 
    {
        return super.getString ("fl_field_06");
    }

    public void setFl_field_06 (String fl_field_06) 
    {
        super.put ("fl_field_06", fl_field_06);
    }

    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() 
    {
        return super.getString ("fl_field_07");
    }

    public void setFl_field_07 (String fl_field_07) 
    {
        super.put ("fl_field_07", fl_field_07);
    }

    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() 
    {
        return super.getString ("fl_field_08");
    }

    public void setFl_field_08 (String fl_field_08) 
    {
        super.put ("fl_field_08", fl_field_08);
    }

    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() 
    {
        return super.getString ("fl_field_09");
    }

    public void setFl_field_09 (String fl_field_09) 
    {
        super.put ("fl_field_09", fl_field_09);
    }

    /**
     * This is the last of the series; its key keeps the two-digit suffix used by 01 to 09.
     */
    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() 
    {
        return super.getString ("fl_field_10");
    }

    public void setFl_field_10 (String fl_field_10) 
    {
        super.put ("fl_field_10", fl_field_10);
    }

	@Transient
	@Override
	public Serializable getPK ()
	{
		return getId_opcoes_p_seletivo ();
	}
}
