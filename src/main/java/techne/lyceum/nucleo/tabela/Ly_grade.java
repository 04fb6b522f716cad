/*
 * Maps LY_GRADE rows onto an entity whose column values are kept in the inherited Entidade under
 * lowercase string keys. Each setter writes through put, and the typed getter for the same key
 * reads the value back. Only CURSO, TURNO, CURRICULO and DISCIPLINA form the composite key, which
 * getPK copies into a Ly_gradeId; the other columns are plain data, some required and many
 * nullable. The four BigDecimal setters round to four decimal places before storing. Bean
 * Validation annotations bound string lengths and digit counts before persistence.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
@IdClass(Ly_gradeId.class)
@Table( name = "LY_GRADE" )
public class Ly_grade extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @Column( name = "CURSO",  nullable = false, length = 20)
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getCurso() {
		return super.getString( "curso" );
	}

	/**
	 * Writes under "curso", the same key that getCurso reads, so getPK picks up the new value.
	 */
	public void setCurso( String curso ) {
		super.put( "curso", curso );
	}

	@Id
    @Column( name = "TURNO",  nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getTurno() {
		return super.getString( "turno" );
	}

	public void setTurno( String turno ) {
		super.put( "turno", turno );
	}

	@Id
    @Column( name = "CURRICULO",  nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getCurriculo() {
		return super.getString( "curriculo" );
	}

	public void setCurriculo( String curriculo ) {
		super.put( "curriculo", curriculo );
	}

	@Id
    @Column( name = "DISCIPLINA",  nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		return super.getString( "disciplina" );
	}

	public void setDisciplina( String disciplina ) {
		super.put( "disciplina", disciplina );
	}

    @Column( name = "SERIE_PREREQ",  precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )
	public Short getSerie_prereq() {
		return super.getShort( "serie_prereq" );
	}

	public void setSerie_prereq( Short serie_prereq ) {
		super.put( "serie_prereq", serie_prereq );
	}

    /**
     * SERIE_IDEAL is required here but is not a key column of this table, so changing it leaves
     * getPK unchanged.
     */
    @Column( name = "SERIE_IDEAL",  nullable = false, precision = 3, scale = 0 )
    @NotNull
    @Digits( integer = 3, fraction = 0 )
	public Short getSerie_ideal() {
		return super.getShort( "serie_ideal" );
	}

	public void setSerie_ideal( Short serie_ideal ) {
		super.put( "serie_ideal", serie_ideal );
	}

    @Column( name = "OBRIGATORIA",  nullable = false, length = 1 )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getObrigatoria() {
		return super.getString( "obrigatoria" );
	}

	public void setObrigatoria( String obrigatoria ) {
		super.put( "obrigatoria", obrigatoria );
	}

    @Column( name = "FORMULA_PREREQ",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFormula_prereq() {
		return super.getString( "formula_prereq" );
	}

	public void setFormula_prereq( String formula_prereq ) {
		super.put( "formula_prereq", formula_prereq );
	}

    @Column( name = "FORMULA_EQUIV",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
	public String getFormula_equiv() {
		return super.getString( "formula_equiv" );
	}

	public void setFormula_equiv( String formula_equiv ) {
		super.put( "formula_equiv", formula_equiv );
	}

    /**
     * RETEM_SERIE, like TESE_DISSERTACAO, PERMITE_GLP and ESPECIAL below, is an optional
     * single-character column: null, an empty string or one character all pass validation.
     */
    @Column( name = "RETEM_SERIE",  length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getRetem_serie() {
        return super.getString( "retem_serie" );
    }

    public void setRetem_serie( String retem_serie ) {
		super.put( "retem_serie", retem_serie );
	}

    /**
     * MAX_MATR_APROV is required while MAX_REPROV below is optional; both accept at most three
     * integer digits, so 999 passes and 1000 fails.
     */
    @Column( name = "MAX_MATR_APROV", nullable = false, precision = 3, scale = 0 )
    @NotNull
    @Digits( integer = 3, fraction = 0 )
    public Short getMax_matr_aprov() {
        return super.getShort( "max_matr_aprov" );
    }

    public void setMax_matr_aprov( Short max_matr_aprov ) {
        super.put( "max_matr_aprov", max_matr_aprov );
    }

    @Column( name = "MAX_REPROV",  precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )
	public Short getMax_reprov() {
		return super.getShort( "max_reprov" );
	}

	public void setMax_reprov( Short max_reprov ) {
		super.put( "max_reprov", max_reprov );
	}

    /**
     * DISCIPLINA_EXTENSIVA is optional and limited to 20 characters, the same length as the
     * DISCIPLINA key column.
     */
    @Column( name = "DISCIPLINA_EXTENSIVA",  length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina_extensiva() {
		return super.getString( "disciplina_extensiva" );
	}

	public void setDisciplina_extensiva( String disciplina_extensiva ) {
		super.put( "disciplina_extensiva", disciplina_extensiva );
	}

    @Column( name = "NOME_EXIBICAO",  length = 100 )
    @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
	public String getNome_exibicao() {
		return super.getString( "nome_exibicao" );
	}

	public void setNome_exibicao( String nome_exibicao ) {
		super.put( "nome_exibicao", nome_exibicao );
	}

    @Column( name = "COMPLEMENTO",  length = 50 )
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )
	public String getComplemento() {
		return super.getString( "complemento" );
	}

	public void setComplemento( String complemento ) {
		super.put( "complemento", complemento );
	}

    @Column( name = "AULAS_SEMANAIS",  precision = 7, scale = 4 )
    @Digits( integer = 7, fraction = 4 )
	public BigDecimal getAulas_semanais() {
		return super.getBigDecimal( "aulas_semanais" );
	}

	public void setAulas_semanais( BigDecimal aulas_semanais ) {
		// The null check is needed because setScale is an instance method, so a null argument is
		// stored as null. A non-null value is rounded half up to four places: 2.34565 becomes
		// 2.3457 and 1.5 becomes 1.5000.
		super.put( "aulas_semanais", aulas_semanais == null ? null : aulas_semanais.setScale( 4, RoundingMode.HALF_UP ) );
	}

    @Column( name = "AULAS_SEM_AULA",  precision = 7, scale = 4 )
    @Digits( integer = 7, fraction = 4 )
	public BigDecimal getAulas_sem_aula() {
		return super.getBigDecimal( "aulas_sem_aula" );
	}

	public void setAulas_sem_aula( BigDecimal aulas_sem_aula ) {
		// Rounds the same way as setAulas_semanais: 0.00004 becomes 0.0000 and 0.00005 becomes
		// 0.0001.
		super.put( "aulas_sem_aula", aulas_sem_aula == null ? null : aulas_sem_aula.setScale( 4, RoundingMode.HALF_UP ) );
	}

    @Column( name = "AULAS_SEM_LAB",  precision = 7, scale = 4 )
    @Digits( integer = 7, fraction = 4 )
	public BigDecimal getAulas_sem_lab() {
		return super.getBigDecimal( "aulas_sem_lab" );
	}

	public void setAulas_sem_lab( BigDecimal aulas_sem_lab ) {
		// Uses the same null pass-through and HALF_UP rounding; a negative such as -1.23455 rounds
		// away from zero to -1.2346.
		super.put( "aulas_sem_lab", aulas_sem_lab == null ? null : aulas_sem_lab.setScale( 4, RoundingMode.HALF_UP ) );
	}

    @Column( name = "AULAS_SEM_ATIV",  precision = 7, scale = 4 )
    @Digits( integer = 7, fraction = 4 )
	public BigDecimal getAulas_sem_ativ() {
		return super.getBigDecimal( "aulas_sem_ativ" );
	}

	public void setAulas_sem_ativ( BigDecimal aulas_sem_ativ ) {
		// The getter applies no rounding of its own, so scale 4 holds only for values that came
		// through this setter.
		super.put( "aulas_sem_ativ", aulas_sem_ativ == null ? null : aulas_sem_ativ.setScale( 4, RoundingMode.HALF_UP ) );
	}

    @Column( name = "TESE_DISSERTACAO",  length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getTese_dissertacao() {
		return super.getString( "tese_dissertacao" );
	}

	public void setTese_dissertacao( String tese_dissertacao ) {
		super.put( "tese_dissertacao", tese_dissertacao );
	}

    @Column( name = "PERMITE_GLP",  length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getPermite_glp() {
		return super.getString( "permite_glp" );
	}

	public void setPermite_glp( String permite_glp ) {
		super.put( "permite_glp", permite_glp );
	}

    /**
     * STAMP_ATUALIZACAO carries no validation annotation, so any Date or null is accepted before
     * persisting.
     */
    @Column( name = "STAMP_ATUALIZACAO",  length = 23 )
	public Date getStamp_atualizacao() {
		return super.getDate( "stamp_atualizacao" );
	}

	public void setStamp_atualizacao( Date stamp_atualizacao ) {
		super.put( "stamp_atualizacao", stamp_atualizacao );
	}

    @Column( name = "ESPECIAL",  length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
	public String getEspecial() {
		return super.getString( "especial" );
	}

	public void setEspecial( String especial ) {
		super.put( "especial", especial );
	}

    @Column( name = "ATIVIDADE",  length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getAtividade() {
		return super.getString( "atividade" );
	}

	public void setAtividade( String atividade ) {
		super.put( "atividade", atividade );
	}

    /**
     * The ten FL_FIELD columns share one shape: optional text up to 2000 characters, each stored
     * under its own key from fl_field_01 to fl_field_10. When copying a getter and setter pair,
     * change both the column name and the key string.
     */
    @Column( name = "FL_FIELD_01",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_01() {
        return super.getString( "fl_field_01" );
    }

    public void setFl_field_01( String fl_field_01 ) {
		super.put( "fl_field_01", fl_field_01 );
	}

    @Column( name = "FL_FIELD_02",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_02() {
        return super.getString( "fl_field_02" );
    }

    public void setFl_field_02( String fl_field_02 ) {
		super.put( "fl_field_02", fl_field_02 );
	}

    @Column( name = "FL_FIELD_03",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_03() {
        return super.getString( "fl_field_03" );
    }

    public void setFl_field_03( String fl_field_03 ) {
		super.put( "fl_field_03", fl_field_03 );
	}

    @Column( name = "FL_FIELD_04",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_04() {
        return super.getString( "fl_field_04" );
    }

    public void setFl_field_04( String fl_field_04 ) {
		super.put( "fl_field_04", fl_field_04 );
	}

    @Column( name = "FL_FIELD_05",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_05() {
        return super.getString( "fl_field_05" );
    }

    public void setFl_field_05( String fl_field_05 ) {
		super.put( "fl_field_05", fl_field_05 );
	}

    @Column( name = "FL_FIELD_06",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_06() {
        return super.getString( "fl_field_06" );
    }

    public void setFl_field_06( String fl_field_06 ) {
		super.put( "fl_field_06", fl_field_06 );
	}

    @Column( name = "FL_FIELD_07",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_07() {
        return super.getString( "fl_field_07" );
    }

    public void setFl_field_07( String fl_field_07 ) {
		super.put( "fl_field_07", fl_field_07 );
	}

    @Column( name = "FL_FIELD_08",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_08() {
        return super.getString( "fl_field_08" );
    }

    public void setFl_field_08( String fl_field_08 ) {
		super.put( "fl_field_08", fl_field_08 );
	}

    @Column( name = "FL_FIELD_09",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_09() {
        return super.getString( "fl_field_09" );
    }

    public void setFl_field_09( String fl_field_09 ) {
		super.put( "fl_field_09", fl_field_09 );
	}

    @Column( name = "FL_FIELD_10",  length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_10() {
        return super.getString( "fl_field_10" );
    }

    public void setFl_field_10( String fl_field_10 ) {
		super.put( "fl_field_10", fl_field_10 );
	}

	@Transient
	public Serializable getPK() {
		// Only the four @Id values are copied, and a new key object is built on every call, so
		// later setter calls do not alter a key already returned.
		Ly_gradeId pk = new Ly_gradeId();
		pk.setCurso( getCurso() );
		pk.setTurno( getTurno() );
		pk.setCurriculo( getCurriculo() );
		pk.setDisciplina( getDisciplina() );
		return pk;
	}

}
