/*
 * Maps a row of LY_COORD_TURMA_GRADUACAO onto the inherited Entidade store, keeping each column
 * value under a lowercase key that its getter and setter share. The five @Id getters, NUM_FUNC,
 * DISCIPLINA, TURMA, ANO and PERIODO, match the key class named in @IdClass, and getPK copies them
 * into a new key object. DT_INI, DT_FIM and UTILIZA_DIARIO are optional and not part of the key.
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

/**
 * Entidade de dados para a tabela <b>LY_COORD_TURMA_GRADUACAO</b>
 */
@Entity
@IdClass(Ly_coord_turma_graduacaoId.class)
@Table( name = "LY_COORD_TURMA_GRADUACAO")
public class Ly_coord_turma_graduacao
    extends Entidade
    implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Número do Funcionário
     */
    @Id
    @Column( 
    	name = "NUM_FUNC", 
    	nullable = false,
    	precision = 15,
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 15, 
    	fraction = 0
    )
    public Long getNum_func() {

        // @Digits allows up to fifteen digits, so 999999999999999 is the largest valid value.
        return super.getLong( "num_func");
    }

    /**
     * Número do Funcionário
     */
    public void setNum_func( Long Num_func) {

        // Writes under "num_func", the key that the getter reads.
        super.put( "num_func", Num_func);
    }
    
    /**
     * Disciplina
     */
    @Id
    @Column( 
    	name = "DISCIPLINA", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getDisciplina() {

        return super.getString( "disciplina");
    }

    /**
     * Disciplina
     */
    public void setDisciplina( String Disciplina) {

        super.put( "disciplina", Disciplina);
    }
    
    /**
     * Turma
     */
    @Id
    @Column( 
    	name = "TURMA", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getTurma() {

        return super.getString( "turma");
    }

    /**
     * Turma
     */
    public void setTurma( String Turma) {

        super.put( "turma", Turma);
    }
    
    /**
     * Ano
     */
    @Id
    @Column( 
    	name = "ANO", 
    	nullable = false, 
    	precision = 4, 
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 4, 
    	fraction = 0
    )
    public Short getAno() {

        // Four digits at most: 9999 passes and 10000 fails @Digits, even though it fits in a
        // Short.
        return super.getShort( "ano");
    }

    /**
     * Ano
     */
    public void setAno( Short Ano) {

        super.put( "ano", Ano);
    }
    
    /**
     * Período
     */
    @Id
    @Column( 
    	name = "PERIODO", 
    	nullable = false, 
    	precision = 2, 
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 2, 
    	fraction = 0
    )
    public Byte getPeriodo() {

        // A Byte holds up to 127, but @Digits(integer = 2) rejects three-digit values, so 100 to
        // 127 fit the type yet fail validation; 99 is the largest value that passes.
        return super.getByte( "periodo");
    }

    /**
     * Período
     */
    public void setPeriodo( Byte Periodo) {

        super.put( "periodo", Periodo);
    }
    
    /**
     * Data Inicial
     */
    @Column( 
    	name = "DT_INI", 
    	nullable = true, 
    	length=23
    )
    public Date getDt_ini() {

        // A nullable date with no validation annotation, so null is accepted.
        return super.getDate( "dt_ini");
    }

    /**
     * Data Inicial
     */
    public void setDt_ini( Date Dt_ini) {

        super.put( "dt_ini", Dt_ini);
    }
    
    /**
     * Data Final
     */
    @Column( 
    	name = "DT_FIM", 
    	nullable = true, 
    	length=23
    )
    public Date getDt_fim() {

        // Independent of dt_ini; nothing here checks that the end date falls after the start date.
        return super.getDate( "dt_fim");
    }

    /**
     * Data Final
     */
    public void setDt_fim( Date Dt_fim) {

        super.put( "dt_fim", Dt_fim);
    }
    
    /**
     * Utiliza Diário
     */
    @Column( 
    	name = "UTILIZA_DIARIO", 
    	length = 1
    )
    @Size( 
    	max = 1, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getUtiliza_diario() {

        // There is no @NotNull and the column is nullable by default, so null passes, while
        // anything longer than one character fails @Size.
        return super.getString( "utiliza_diario");
    }

    /**
     * Utiliza Diário
     */
    public void setUtiliza_diario( String Utiliza_diario) {

        super.put( "utiliza_diario", Utiliza_diario);
    }
    
    /**
     * {@inheritDoc}
     */
    @Transient
    public Serializable getPK() {

    	// Only the five @Id values go into the key, so the dates and UTILIZA_DIARIO never affect
    	// key equality.
    	Ly_coord_turma_graduacaoId id = new Ly_coord_turma_graduacaoId();
        id.setNum_func( getNum_func());
        id.setDisciplina(getDisciplina());
        id.setTurma(getTurma());
        id.setAno(getAno());
        // periodo is passed on as a Byte, the type the key class declares for it.
        id.setPeriodo(getPeriodo());

        return id;
    }
}
