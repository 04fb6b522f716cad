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

/** 
 *  Definição de um currículo (grade curricular, etc.)
 */
@Entity
@IdClass( Ly_curriculoId.class )
@Table( name = "LY_CURRICULO" )
public class Ly_curriculo extends Entidade implements Serializable 
{
    /** Instancia um currículo (grade curricular, etc.).*/
    public Ly_curriculo( ) { }

    /**
     * Changing this value makes instances serialized with the current one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The mapping annotations sit on getters, so JPA uses property access for this entity. The
     * provider reads and writes through these getters and setters, not through fields. Every value
     * loaded from the table passes through its setter, including the rescaling of BigDecimal
     * values.
     */
    @Id
    @Column( name = "CURSO", length = 20, nullable = false )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código identificador do curso.
     * @return curso
     */
    public String getCurso( )
    {
        // Values live in the map kept by Entidade under the lowercase key "curso". Getter and
        // setter must use the same key string, or they read and write different entries.
        return super.<String>getString( "curso" );
    }
    
    /**
     * Define o código identificador do curso.
     * @param curso
     */    
    public void setCurso( String curso )
    {
        // No trimming or length check happens here. A value over 20 characters is stored and fails
        // only when @Size is validated. This is part of the primary key, and JPA does not permit
        // the application to change the key of a managed entity.
        super.put( "curso", curso );
    }

    @Id
    @Column( name = "TURNO", length = 20, nullable = false )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código identificador do turno.
     * @return turno
     */
    public String getTurno( )
    {
        return super.<String>getString( "turno" );
    }
    
    /**
     * Define o código identificador do turno.
     * @param turno
     */    
    public void setTurno( String turno )
    {
        // Second part of the composite key. The same length and null rules apply as for curso.
        super.put( "turno", turno );
    }

    @Id
    @Column( name = "CURRICULO", length = 20, nullable = false )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código identificador do currículo.
     * @return curriculo
     */
    public String getCurriculo( )
    {
        return super.<String>getString( "curriculo" );
    }
    
    /**
     * Define o código identificador do currículo.
     * @param curriculo
     */    
    public void setCurriculo( String curriculo )
    {
        // Third part of the composite key. getPK copies it together with curso and turno.
        super.put( "curriculo", curriculo );
    }

    @Column( name = "ANO_INI", precision = 4, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 4, fraction = 0 )    
    /** 
     * Recupera o ano de definição do currículo.
     * @return ano_ini
     */
    public Short getAno_ini( )
    {
        // ANO_INI holds at most four digits, so every allowed value, up to 9999, fits a Short,
        // whose range ends at 32767. @Digits limits the count of digits, not the sign, so -2024
        // also passes validation.
        return super.<Short>getShort( "ano_ini" );
    }
    
    /**
     * Define o ano de definição do currículo.
     * @param ano_ini
     */    
    public void setAno_ini( Short ano_ini )
    {
        super.put( "ano_ini", ano_ini );
    }

    @Column( name = "SEM_INI", precision = 2, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 2, fraction = 0 )    
    /** 
     * Recupera o semestre de definição do currículo.
     * @return sem_ini
     */
    public Byte getSem_ini( )
    {
        // A two-digit value, at most 99, fits a Byte, whose range ends at 127. A wider column
        // would need a wider type here.
        return super.<Byte>getByte( "sem_ini" );
    }
    
    /**
     * Define o semestre de definição do currículo.
     * @param sem_ini
     */    
    public void setSem_ini( Byte sem_ini )
    {
        super.put( "sem_ini", sem_ini );
    }

    @Column( name = "DT_HOMOLOG", length = 23, nullable = false )
    @NotNull
    /** 
     * Recupera a data (e hora) de homologação.
     * @return dt_homolog
     */
    public Date getDt_homolog( )
    {
        // Mandatory date. Null fails @NotNull at validation, not when the setter is called.
        return super.<Date>getDate( "dt_homolog" );
    }
    
    /**
     * Define a data (e hora) de homologação.
     * @param dt_homolog
     */    
    public void setDt_homolog( Date dt_homolog )
    {
        super.put( "dt_homolog", dt_homolog );
    }

    @Column( name = "DT_EXTINCAO", length = 23 )    
    /** 
     * Recupera a data (e hora) de extinção do currículo.
     * @return dt_extincao
     */
    public Date getDt_extincao( )
    {
        // No @NotNull, so null is accepted and stored.
        return super.<Date>getDate( "dt_extincao" );
    }
    
    /**
     * Define a data (e hora) de extinção do currículo.
     * @param dt_extincao
     */    
    public void setDt_extincao( Date dt_extincao )
    {
        super.put( "dt_extincao", dt_extincao );
    }

    @Column( name = "REGIME", length = 10, nullable = false )
    @NotNull
    @Size( max = 10, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código do regime letivo (série anual, séries separadas, etc.) do currículo.
     * @return regime
     */
    public String getRegime( )
    {
        // Mandatory code of up to 10 characters. It is stored as given, without trimming or case
        // changes.
        return super.<String>getString( "regime" );
    }
    
    /**
     * Define o código do regime letivo (série anual, séries separadas, etc.) do currículo.
     * @param regime
     */    
    public void setRegime( String regime )
    {
        super.put( "regime", regime );
    }

    @Column( name = "AULAS_PREVISTAS", precision = 12, scale = 4, nullable = false )
    @NotNull
    @Digits( integer = 12, fraction = 4 )    
    /** 
     * Recupera o número de aulas previstas.
     * @return aulas_previstas
     */
    public BigDecimal getAulas_previstas( )
    {
        // Returns the stored value. Values set through setAulas_previstas always carry scale 4,
        // while null stays null.
        return super.<BigDecimal>getBigDecimal( "aulas_previstas" );
    }
    
    /**
     * Define o número de aulas previstas.
     * @param aulas_previstas
     */    
    public void setAulas_previstas( BigDecimal aulas_previstas )
    {
        // Rescales to the column's four decimal places before storing, rounding half away from
        // zero. For example, 12.34565 becomes 12.3457 and -0.00005 becomes -0.0001. A value with
        // fewer places is padded, so 40 is stored as 40.0000. setScale returns a new BigDecimal,
        // so the caller's instance keeps its own scale. Null is stored as null and is left for
        // @NotNull to reject.
        super.put( "aulas_previstas", aulas_previstas == null ? null : aulas_previstas.setScale( 4, RoundingMode.HALF_UP) );
    }

    @Column( name = "CREDITOS", precision = 10, scale = 2, nullable = false )
    @NotNull
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número de créditos para integralização do currículo.
     * @return creditos
     */
    public BigDecimal getCreditos( )
    {
        return super.<BigDecimal>getBigDecimal( "creditos" );
    }
    
    /**
     * Define o número de créditos para integralização do currículo.
     * @param creditos
     */    
    public void setCreditos( BigDecimal creditos )
    {
        // Rounds to the two places of the CREDITOS column: 180.555 becomes 180.56 and 180.554
        // becomes 180.55. Because rounding happens here, @Digits never sees more than two fraction
        // digits from this setter, and only the integer part can still fail validation.
        super.put( "creditos", creditos == null ? null : creditos.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "PRAZO_IDEAL", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o prazo ideal para integralização.
     * @return prazo_ideal
     */
    public Short getPrazo_ideal( )
    {
        // Three digits, up to 999, fit a Short. The column is mandatory, so null fails @NotNull.
        return super.<Short>getShort( "prazo_ideal" );
    }
    
    /**
     * Define o prazo ideal para integralização.
     * @param prazo_ideal
     */    
    public void setPrazo_ideal( Short prazo_ideal )
    {
        super.put( "prazo_ideal", prazo_ideal );
    }

    @Column( name = "PRAZO_MAX", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o prazo máximo para integralização.
     * @return prazo_max
     */
    public Short getPrazo_max( )
    {
        // No setter compares this with prazo_ideal, so a maximum below the ideal is accepted here.
        return super.<Short>getShort( "prazo_max" );
    }
    
    /**
     * Define o prazo máximo para integralização.
     * @param prazo_max
     */    
    public void setPrazo_max( Short prazo_max )
    {
        super.put( "prazo_max", prazo_max );
    }

    @Column( name = "CREDMIN_MATR", precision = 10, scale = 2, nullable = false )
    @NotNull
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número mínimo de créditos para matrícula.
     * @return credmin_matr
     */
    public BigDecimal getCredmin_matr( )
    {
        return super.<BigDecimal>getBigDecimal( "credmin_matr" );
    }
    
    /**
     * Define o número mínimo de créditos para matrícula.
     * @param credmin_matr
     */    
    public void setCredmin_matr( BigDecimal credmin_matr )
    {
        // Rounding can carry into the integer part. 9999999999.995 becomes 10000000000.00, which
        // has eleven integer digits and then fails @Digits( integer = 10 ), although the input had
        // ten.
        super.put( "credmin_matr", credmin_matr == null ? null : credmin_matr.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "TRANC_MAX", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número máximo de trancamentos total.
     * @return tranc_max
     */
    public Short getTranc_max( )
    {
        // Three digits, up to 999, fit a Short. Nothing here relates it to tranc_cons_max.
        return super.<Short>getShort( "tranc_max" );
    }
    
    /**
     * Define o número máximo de trancamentos total.
     * @param tranc_max
     */    
    public void setTranc_max( Short tranc_max )
    {
        super.put( "tranc_max", tranc_max );
    }

    @Column( name = "TRANC_CONS_MAX", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número máximo de trancamentos consecutivos.
     * @return tranc_cons_max
     */
    public Short getTranc_cons_max( )
    {
        // Not compared with tranc_max. A consecutive limit above the total limit is accepted by
        // this class.
        return super.<Short>getShort( "tranc_cons_max" );
    }
    
    /**
     * Define o número máximo de trancamentos consecutivos.
     * @param tranc_cons_max
     */    
    public void setTranc_cons_max( Short tranc_cons_max )
    {
        super.put( "tranc_cons_max", tranc_cons_max );
    }

    @Column( name = "TRANC_MAX_DISCIP", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número máximo de trancamentos por disciplina.
     * @return tranc_max_discip
     */
    public Short getTranc_max_discip( )
    {
        return super.<Short>getShort( "tranc_max_discip" );
    }
    
    /**
     * Define o número máximo de trancamentos por disciplina.
     * @param tranc_max_discip
     */    
    public void setTranc_max_discip( Short tranc_max_discip )
    {
        super.put( "tranc_max_discip", tranc_max_discip );
    }

    @Column( name = "CANC_MAX_DISCIP", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número máximo de cancelamentos por disciplina.
     * @return canc_max_discip
     */
    public Short getCanc_max_discip( )
    {
        return super.<Short>getShort( "canc_max_discip" );
    }
    
    /**
     * Define o número máximo de cancelamentos por disciplina.
     * @param canc_max_discip
     */    
    public void setCanc_max_discip( Short canc_max_discip )
    {
        super.put( "canc_max_discip", canc_max_discip );
    }

    @Column( name = "ATLZ_MAX_DISCIP", precision = 3, scale = 0, nullable = false )
    @NotNull
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número máximo de atualizações por disciplina.
     * @return atlz_max_discip
     */
    public Short getAtlz_max_discip( )
    {
        return super.<Short>getShort( "atlz_max_discip" );
    }
    
    /**
     * Define o número máximo de atualizações por disciplina.
     * @param atlz_max_discip
     */    
    public void setAtlz_max_discip( Short atlz_max_discip )
    {
        super.put( "atlz_max_discip", atlz_max_discip );
    }

    @Column( name = "RETEM_SERIE", precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera a série na qual ocorre a retenção em caso de desprogressão.
     * @return retem_serie
     */
    public Short getRetem_serie( )
    {
        // Optional. Null passes validation because @Digits ignores null.
        return super.<Short>getShort( "retem_serie" );
    }
    
    /**
     * Define a série na qual ocorre a retenção em caso de desprogressão.
     * @param retem_serie
     */    
    public void setRetem_serie( Short retem_serie )
    {
        super.put( "retem_serie", retem_serie );
    }

    @Column( name = "OBS", length = 500 )
    @Size( max = 500, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera uma observação livre.
     * @return obs
     */
    public String getObs( )
    {
        // Optional free text of up to 500 characters. Null and the empty string both pass
        // validation.
        return super.<String>getString( "obs" );
    }
    
    /**
     * Define uma observação livre.
     * @param obs
     */    
    public void setObs( String obs )
    {
        super.put( "obs", obs );
    }

    @Column( name = "RATEAR_MENS", length = 1, nullable = false )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de rateio de mensalidade.
     * @return ratear_mens
     */
    public String getRatear_mens( )
    {
        // A mandatory one-character indicator. @Size( max = 1 ) still accepts the empty string, so
        // @NotNull alone does not guarantee exactly one character. No set of allowed values is
        // enforced here.
        return super.<String>getString( "ratear_mens" );
    }
    
    /**
     * Define o indicador de rateio de mensalidade.
     * @param ratear_mens
     */    
    public void setRatear_mens( String ratear_mens )
    {
        super.put( "ratear_mens", ratear_mens );
    }

    @Column( name = "PERMITE_CANCELAMENTO", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de permissão para cancelamento.
     * @return permite_cancelamento
     */
    public String getPermite_cancelamento( )
    {
        // An optional indicator. It accepts null, the empty string or any single character.
        return super.<String>getString( "permite_cancelamento" );
    }
    
    /**
     * Define o indicador de permissão para cancelamento.
     * @param permite_cancelamento
     */    
    public void setPermite_cancelamento( String permite_cancelamento )
    {
        super.put( "permite_cancelamento", permite_cancelamento );
    }

    @Column( name = "EXCECAO_TRANCAMENTO", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de exceção para trancamento.
     * @return excecao_trancamento
     */
    public String getExcecao_trancamento( )
    {
        return super.<String>getString( "excecao_trancamento" );
    }
    
    /**
     * Define o indicador de exceção para trancamento.
     * @param excecao_trancamento
     */    
    public void setExcecao_trancamento( String excecao_trancamento )
    {
        super.put( "excecao_trancamento", excecao_trancamento );
    }

    @Column( name = "PRAZO_MAX_ADAP", precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )    
    /** 
     * Recupera o prazo máximo (em meses ou anos) para adaptação.
     * @return prazo_max_adap
     */
    public Integer getPrazo_max_adap( )
    {
        return super.<Integer>getInteger( "prazo_max_adap" );
    }
    
    /**
     * Define o prazo máximo (em meses ou anos) para adaptação.
     * @param prazo_max_adap
     */    
    public void setPrazo_max_adap( Integer prazo_max_adap )
    {
        // Paired with unid_prazo_max_adap. Nothing in this class requires both to be present or
        // both absent.
        super.put( "prazo_max_adap", prazo_max_adap );
    }

    @Column( name = "UNID_PRAZO_MAX_ADAP", length = 10 )
    @Size( max = 10, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a unidade de tempo do prazo máximo para adaptação.
     * @return unid_prazo_max_adap
     */
    public String getUnid_prazo_max_adap( )
    {
        return super.<String>getString( "unid_prazo_max_adap" );
    }
    
    /**
     * Define a unidade de tempo do prazo máximo para adaptação.
     * @param unid_prazo_max_adap
     */    
    public void setUnid_prazo_max_adap( String unid_prazo_max_adap )
    {
        super.put( "unid_prazo_max_adap", unid_prazo_max_adap );
    }

    @Column( name = "CREDMAX_MATR", precision = 10, scale = 2, nullable = false )
    @NotNull
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número máximo de créditos para matrícula.
     * @return credmax_matr
     */
    public BigDecimal getCredmax_matr( )
    {
        return super.<BigDecimal>getBigDecimal( "credmax_matr" );
    }
    
    /**
     * Define o número máximo de créditos para matrícula.
     * @param credmax_matr
     */    
    public void setCredmax_matr( BigDecimal credmax_matr )
    {
        // Rounded the same way as credmin_matr. No setter compares the two, so a maximum below the
        // minimum is accepted by this class.
        super.put( "credmax_matr", credmax_matr == null ? null : credmax_matr.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "MATR_OBRIG_TODAS_DISCIP_SERIE", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de obrigatoriedade de matrícula em todas as disciplicas.
     * @return matr_obrig_todas_discip_serie
     */
    public String getMatr_obrig_todas_discip_serie( )
    {
        return super.<String>getString( "matr_obrig_todas_discip_serie" );
    }
    
    /**
     * Define o indicador de obrigatoriedade de matrícula em todas as disciplicas.
     * @param matr_obrig_todas_discip_serie
     */    
    public void setMatr_obrig_todas_discip_serie( String matr_obrig_todas_discip_serie )
    {
        super.put( "matr_obrig_todas_discip_serie", matr_obrig_todas_discip_serie );
    }

    @Column( name = "CREDMIN_FORAGRADE", precision = 10, scale = 2 )
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número mínimo de créditos para matrícula fora em disciplinas fora da grade curricular.
     * @return credmin_foragrade
     */
    public BigDecimal getCredmin_foragrade( )
    {
        return super.<BigDecimal>getBigDecimal( "credmin_foragrade" );
    }
    
    /**
     * Define o número mínimo de créditos para matrícula fora em disciplinas fora da grade curricular.
     * @param credmin_foragrade
     */    
    public void setCredmin_foragrade( BigDecimal credmin_foragrade )
    {
        // Null is kept as null, so this optional column can be cleared. Any other value is rounded
        // to two places, e.g. 3.005 to 3.01.
        super.put( "credmin_foragrade", credmin_foragrade == null ? null : credmin_foragrade.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "CREDMAX_FORAGRADE", precision = 10, scale = 2 )
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número máximo de créditos para matrícula fora em disciplinas fora da grade curricular.
     * @return credmax_foragrade
     */
    public BigDecimal getCredmax_foragrade( )
    {
        return super.<BigDecimal>getBigDecimal( "credmax_foragrade" );
    }
    
    /**
     * Define o número máximo de créditos para matrícula fora em disciplinas fora da grade curricular.
     * @param credmax_foragrade
     */    
    public void setCredmax_foragrade( BigDecimal credmax_foragrade )
    {
        // Same rounding as credmin_foragrade. Nothing here checks that the maximum is at least the
        // minimum.
        super.put( "credmax_foragrade", credmax_foragrade == null ? null : credmax_foragrade.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "MODALIDADE", length = 100 )
    @Size( max = 100, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a modalidade de ensino (semi-presencial, EAD, etc.).
     * @return modalidade
     */
    public String getModalidade( )
    {
        return super.<String>getString( "modalidade" );
    }
    
    /**
     * Define a modalidade de ensino (semi-presencial, EAD, etc.).
     * @param modalidade
     */    
    public void setModalidade( String modalidade )
    {
        super.put( "modalidade", modalidade );
    }

    @Column( name = "ATIV_COMPL_CH", precision = 9, scale = 2 )
    @Digits( integer = 9, fraction = 2 )    
    /** 
     * Recupera a carga horária obrigatória em atividades extraclasse.
     * @return ativ_compl_ch
     */
    public BigDecimal getAtiv_compl_ch( )
    {
        return super.<BigDecimal>getBigDecimal( "ativ_compl_ch" );
    }
    
    /**
     * Define a carga horária obrigatória em atividades extraclasse.
     * @param ativ_compl_ch
     */    
    public void setAtiv_compl_ch( BigDecimal ativ_compl_ch )
    {
        // Rounded to two places like the other hour and credit values: 0.125 becomes 0.13. Null
        // clears the optional column.
        super.put( "ativ_compl_ch", ativ_compl_ch == null ? null : ativ_compl_ch.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "ATIV_COMPL_CREDITOS", precision = 10, scale = 2 )
    @Digits( integer = 10, fraction = 2 )    
    /** 
     * Recupera o número de créditos obrigatórios em atividades extraclasse.
     * @return ativ_compl_creditos
     */
    public BigDecimal getAtiv_compl_creditos( )
    {
        return super.<BigDecimal>getBigDecimal( "ativ_compl_creditos" );
    }
    
    /**
     * Define o número de créditos obrigatórios em atividades extraclasse.
     * @param ativ_compl_creditos
     */    
    public void setAtiv_compl_creditos( BigDecimal ativ_compl_creditos )
    {
        // Rounded to two places. Null is stored as null, since the column is optional.
        super.put( "ativ_compl_creditos", ativ_compl_creditos == null ? null : ativ_compl_creditos.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "HABILINEP", length = 15 )
    @Size( max = 15, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a habilitação (ou não) como licenciatura.
     * @return habilinep
     */
    public String getHabilinep( )
    {
        return super.<String>getString( "habilinep" );
    }
    
    /**
     * Define a habilitação (ou não) como licenciatura.
     * @param habilinep
     */    
    public void setHabilinep( String habilinep )
    {
        super.put( "habilinep", habilinep );
    }

    @Column( name = "TRANCA_PRIMEIRO_PERIODO", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de possibilidade de desistência no primeiro período.
     * @return tranca_primeiro_periodo
     */
    public String getTranca_primeiro_periodo( )
    {
        return super.<String>getString( "tranca_primeiro_periodo" );
    }
    
    /**
     * Define o indicador de possibilidade de desistência no primeiro período.
     * @param tranca_primeiro_periodo
     */    
    public void setTranca_primeiro_periodo( String tranca_primeiro_periodo )
    {
        super.put( "tranca_primeiro_periodo", tranca_primeiro_periodo );
    }

    @Column( name = "PERC_CH_PRES", precision = 3, scale = 2 )
    @Digits( integer = 3, fraction = 2 )    
    /** 
     * Recupera o percentual de carga horária obrigatoriamente presencial.
     * @return perc_ch_pres
     */
    public BigDecimal getPerc_ch_pres( )
    {
        return super.<BigDecimal>getBigDecimal( "perc_ch_pres" );
    }
    
    /**
     * Define o percentual de carga horária obrigatoriamente presencial.
     * @param perc_ch_pres
     */    
    public void setPerc_ch_pres( BigDecimal perc_ch_pres )
    {
        // Rounds to two places: 0.755 becomes 0.76 and 0.754 becomes 0.75. Each of the three
        // percentage setters rounds on its own, and nothing in this class checks that the three
        // add up to any total.
        super.put( "perc_ch_pres", perc_ch_pres == null ? null : perc_ch_pres.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "PERC_CH_SEMI_PRES", precision = 3, scale = 2 )
    @Digits( integer = 3, fraction = 2 )    
    /** 
     * Recupera o percentual carga horária semipresencial.
     * @return perc_ch_semi_pres
     */
    public BigDecimal getPerc_ch_semi_pres( )
    {
        return super.<BigDecimal>getBigDecimal( "perc_ch_semi_pres" );
    }
    
    /**
     * Define o percentual de carga horária semipresencial.
     * @param perc_ch_semi_pres
     */    
    public void setPerc_ch_semi_pres( BigDecimal perc_ch_semi_pres )
    {
        // Same two-place rounding as perc_ch_pres. Null clears the value.
        super.put( "perc_ch_semi_pres", perc_ch_semi_pres == null ? null : perc_ch_semi_pres.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "PERC_CH_NAO_PRES", precision = 3, scale = 2 )
    @Digits( integer = 3, fraction = 2 )    
    /** 
     * Recupera o percentual carga horária não presencial.
     * @return perc_ch_nao_pres
     */
    public BigDecimal getPerc_ch_nao_pres( )
    {
        return super.<BigDecimal>getBigDecimal( "perc_ch_nao_pres" );
    }
    
    /**
     * Define o percentual de carga horária não presencial.
     * @param perc_ch_nao_pres
     */    
    public void setPerc_ch_nao_pres( BigDecimal perc_ch_nao_pres )
    {
        // Same two-place rounding as perc_ch_pres. Null clears the value.
        super.put( "perc_ch_nao_pres", perc_ch_nao_pres == null ? null : perc_ch_nao_pres.setScale( 2, RoundingMode.HALF_UP) );
    }

    @Column( name = "RATEAR_DESC", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de rateio de descontos.
     * @return ratear_desc
     */
    public String getRatear_desc( )
    {
        return super.<String>getString( "ratear_desc" );
    }
    
    /**
     * Define o indicador de rateio de descontos.
     * @param ratear_desc
     */    
    public void setRatear_desc( String ratear_desc )
    {
        super.put( "ratear_desc", ratear_desc );
    }

    @Column( name = "SERVICO", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código de um serviço (de serviços e orçamentos).
     * @return servico
     */
    public String getServico( )
    {
        return super.<String>getString( "servico" );
    }
    
    /**
     * Define o código de um serviço (de serviços e orçamentos).
     * @param servico
     */    
    public void setServico( String servico )
    {
        super.put( "servico", servico );
    }

    @Column( name = "TRANC_INTERV_DATA", length = 1, nullable = false )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de permissão para trancar período não letivo.
     * @return tranc_interv_data
     */
    public String getTranc_interv_data( )
    {
        // Mandatory like ratear_mens. The empty string passes both annotations.
        return super.<String>getString( "tranc_interv_data" );
    }
    
    /**
     * Define o indicador de permissão para trancar período não letivo.
     * @param tranc_interv_data
     */    
    public void setTranc_interv_data( String tranc_interv_data )
    {
        super.put( "tranc_interv_data", tranc_interv_data );
    }

    @Column( name = "CLASSIFICACAO", length = 40 )
    @Size( max = 40, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a classificação do currículo.
     * @return classificacao
     */
    public String getClassificacao( )
    {
        return super.<String>getString( "classificacao" );
    }
    
    /**
     * Define a classificação do currículo.
     * @param classificacao
     */    
    public void setClassificacao( String classificacao )
    {
        super.put( "classificacao", classificacao );
    }

    @Column( name = "CODIGO_SECUNDARIO", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código secundário.
     * @return codigo_secundario
     */
    public String getCodigo_secundario( )
    {
        return super.<String>getString( "codigo_secundario" );
    }
    
    /**
     * Define o código secundário.
     * @param codigo_secundario
     */    
    public void setCodigo_secundario( String codigo_secundario )
    {
        super.put( "codigo_secundario", codigo_secundario );
    }

    @Column( name = "NOME_SECUNDARIO", length = 255 )
    @Size( max = 255, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o nome secundário.
     * @return nome_secundario
     */
    public String getNome_secundario( )
    {
        return super.<String>getString( "nome_secundario" );
    }
    
    /**
     * Define o nome secundário.
     * @param nome_secundario
     */    
    public void setNome_secundario( String nome_secundario )
    {
        super.put( "nome_secundario", nome_secundario );
    }

    @Column( name = "MIN_ALUNOS", precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )    
    /** 
     * Recupera o número mínimo de alunos.
     * @return min_alunos
     */
    public Long getMin_alunos( )
    {
        // Ten digits can reach 9999999999, beyond the Integer range of 2147483647, so a Long holds
        // every value the column allows.
        return super.<Long>getLong( "min_alunos" );
    }
    
    /**
     * Define o número mínimo de alunos.
     * @param min_alunos
     */    
    public void setMin_alunos( Long min_alunos )
    {
        super.put( "min_alunos", min_alunos );
    }

    @Column( name = "TESE_DISSERTACAO", length = 1, nullable = false )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de curso com Trabalho de Conclusão, Tese ou Dissertação
     * @return tese_dissertacao
     */
    public String getTese_dissertacao( )
    {
        // Mandatory one-character indicator. Null fails @NotNull, and the empty string passes.
        return super.<String>getString( "tese_dissertacao" );
    }
    
    /**
     * Define o indicador de curso com Trabalho de Conclusão, Tese ou Dissertação
     * @param tese_dissertacao
     */    
    public void setTese_dissertacao( String tese_dissertacao )
    {
        super.put( "tese_dissertacao", tese_dissertacao );
    }

    @Column( name = "PESQUISA", length = 1, nullable = false )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de vinculação a projetos de pesquisa para conclusão.
     * @return pesquisa
     */
    public String getPesquisa( )
    {
        // Same rule as tese_dissertacao: not null, at most one character.
        return super.<String>getString( "pesquisa" );
    }
    
    /**
     * Define o indicador de vinculação a projetos de pesquisa para conclusão.
     * @param pesquisa
     */    
    public void setPesquisa( String pesquisa )
    {
        super.put( "pesquisa", pesquisa );
    }

    @Column( name = "TIPO_PRAZO_CONCL", length = 15 )
    @Size( max = 15, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o tipo de prazo para conclusão (meses, anos e etc.).
     * @return tipo_prazo_concl
     */
    public String getTipo_prazo_concl( )
    {
        return super.<String>getString( "tipo_prazo_concl" );
    }
    
    /**
     * Define o tipo de prazo para conclusão (meses, anos e etc.).
     * @param tipo_prazo_concl
     */    
    public void setTipo_prazo_concl( String tipo_prazo_concl )
    {
        super.put( "tipo_prazo_concl", tipo_prazo_concl );
    }

    @Column( name = "PRAZO_CONC_PREV", precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )    
    /** 
     * Recupera o prazo previsto para conclusão (meses, anos e etc.).
     * @return prazo_conc_prev
     */
    public Long getPrazo_conc_prev( )
    {
        // Long covers all ten digits. The unit comes from tipo_prazo_concl, and nothing here
        // requires both to be set together.
        return super.<Long>getLong( "prazo_conc_prev" );
    }
    
    /**
     * Define o prazo previsto para conclusão (meses, anos e etc.).
     * @param prazo_conc_prev
     */    
    public void setPrazo_conc_prev( Long prazo_conc_prev )
    {
        super.put( "prazo_conc_prev", prazo_conc_prev );
    }

    @Column( name = "TIPO_PRAZO_ORIEN", length = 15 )
    @Size( max = 15, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o tipo de prazo para designação de orientador (meses, anos e etc.).
     * @return tipo_prazo_orien
     */
    public String getTipo_prazo_orien( )
    {
        return super.<String>getString( "tipo_prazo_orien" );
    }
    
    /**
     * Define o tipo de prazo para designação de orientador (meses, anos e etc.).
     * @param tipo_prazo_orien
     */    
    public void setTipo_prazo_orien( String tipo_prazo_orien )
    {
        super.put( "tipo_prazo_orien", tipo_prazo_orien );
    }

    @Column( name = "PRAZO_DESIG_ORIEN", precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )    
    /** 
     * Recupera o prazo máximo para designação de orientador.
     * @return prazo_desig_orien
     */
    public Long getPrazo_desig_orien( )
    {
        // Paired with tipo_prazo_orien for its unit. Either can be null without the other.
        return super.<Long>getLong( "prazo_desig_orien" );
    }
    
    /**
     * Define o prazo máximo para designação de orientador.
     * @param prazo_desig_orien
     */    
    public void setPrazo_desig_orien( Long prazo_desig_orien )
    {
        super.put( "prazo_desig_orien", prazo_desig_orien );
    }

    @Column( name = "EMP_CONTATO", length = 100 )
    @Size( max = 100, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o nome representativo de um contato.
     * @return emp_contato
     */
    public String getEmp_contato( )
    {
        return super.<String>getString( "emp_contato" );
    }
    
    /**
     * Define o nome representativo de um contato.
     * @param emp_contato
     */    
    public void setEmp_contato( String emp_contato )
    {
        super.put( "emp_contato", emp_contato );
    }

    @Column( name = "EMP_ENDERECO", length = 50 )
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o endereço de uma empresa.
     * @return emp_endereco
     */
    public String getEmp_endereco( )
    {
        return super.<String>getString( "emp_endereco" );
    }
    
    /**
     * Define o endereço de uma empresa.
     * @param emp_endereco
     */    
    public void setEmp_endereco( String emp_endereco )
    {
        super.put( "emp_endereco", emp_endereco );
    }

    @Column( name = "EMP_END_NUM", length = 15 )
    @Size( max = 15, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o número do endereço de uma empresa.
     * @return emp_end_num
     */
    public String getEmp_end_num( )
    {
        return super.<String>getString( "emp_end_num" );
    }
    
    /**
     * Define o número do endereço de uma empresa.
     * @param emp_end_num
     */    
    public void setEmp_end_num( String emp_end_num )
    {
        super.put( "emp_end_num", emp_end_num );
    }

    @Column( name = "EMP_END_COMPL", length = 50 )
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o complemento (número da sala, etc.) do endereço de uma empresa.
     * @return emp_end_compl
     */
    public String getEmp_end_compl( )
    {
        return super.<String>getString( "emp_end_compl" );
    }
    
    /**
     * Define o complemento (número da sala, etc.) do endereço de uma empresa.
     * @param emp_end_compl
     */    
    public void setEmp_end_compl( String emp_end_compl )
    {
        super.put( "emp_end_compl", emp_end_compl );
    }

    @Column( name = "EMP_BAIRRO", length = 50 )
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o bairro do endereço de uma empresa.
     * @return emp_bairro
     */
    public String getEmp_bairro( )
    {
        return super.<String>getString( "emp_bairro" );
    }
    
    /**
     * Define o bairro do endereço de uma empresa.
     * @param emp_bairro
     */    
    public void setEmp_bairro( String emp_bairro )
    {
        super.put( "emp_bairro", emp_bairro );
    }

    @Column( name = "EMP_MUNICIPIO", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o município do endereço de uma empresa.
     * @return emp_municipio
     */
    public String getEmp_municipio( )
    {
        return super.<String>getString( "emp_municipio" );
    }
    
    /**
     * Define o município do endereço de uma empresa.
     * @param emp_municipio
     */    
    public void setEmp_municipio( String emp_municipio )
    {
        super.put( "emp_municipio", emp_municipio );
    }

    @Column( name = "EMP_CEP", length = 9 )
    @Size( max = 9, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o CEP do endereço de uma empresa.
     * @return emp_cep
     */
    public String getEmp_cep( )
    {
        return super.<String>getString( "emp_cep" );
    }
    
    /**
     * Define o CEP do endereço de uma empresa.
     * @param emp_cep
     */    
    public void setEmp_cep( String emp_cep )
    {
        // Up to 9 characters, stored as given. No format is checked in this class.
        super.put( "emp_cep", emp_cep );
    }

    @Column( name = "EMP_CNPJ", length = 19 )
    @Size( max = 19, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o c.n.p.j. de uma empresa.
     * @return emp_cnpj
     */
    public String getEmp_cnpj( )
    {
        return super.<String>getString( "emp_cnpj" );
    }
    
    /**
     * Define o c.n.p.j. de uma empresa.
     * @param emp_cnpj
     */    
    public void setEmp_cnpj( String emp_cnpj )
    {
        // Up to 19 characters. The value is stored as given, with no format or digit check here.
        super.put( "emp_cnpj", emp_cnpj );
    }

    @Column( name = "EMP_FONE", length = 30 )
    @Size( max = 30, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o telefone de uma empresa.
     * @return emp_fone
     */
    public String getEmp_fone( )
    {
        return super.<String>getString( "emp_fone" );
    }
    
    /**
     * Define o telefone de uma empresa.
     * @param emp_fone
     */    
    public void setEmp_fone( String emp_fone )
    {
        super.put( "emp_fone", emp_fone );
    }

    @Column( name = "SERIE_MAX_ORIENT", precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera a série máxima para orientação.
     * @return serie_max_orient
     */
    public Short getSerie_max_orient( )
    {
        // Optional three-digit value held in a Short.
        return super.<Short>getShort( "serie_max_orient" );
    }
    
    /**
     * Define a série máxima para orientação.
     * @param serie_max_orient
     */    
    public void setSerie_max_orient( Short serie_max_orient )
    {
        super.put( "serie_max_orient", serie_max_orient );
    }

    @Column( name = "N_MAX_DIAS_TRANC", precision = 4, scale = 0 )
    @Digits( integer = 4, fraction = 0 )    
    /** 
     * Recupera o número máximo de dias para trancamento.
     * @return n_max_dias_tranc
     */
    public Short getN_max_dias_tranc( )
    {
        // Four digits, up to 9999, fit a Short. @Digits allows negative values as long as they
        // have four digits or fewer.
        return super.<Short>getShort( "n_max_dias_tranc" );
    }
    
    /**
     * Define o número máximo de dias para trancamento.
     * @param n_max_dias_tranc
     */    
    public void setN_max_dias_tranc( Short n_max_dias_tranc )
    {
        super.put( "n_max_dias_tranc", n_max_dias_tranc );
    }

    @Column( name = "INDICE", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código identificador de um índice.
     * @return indice
     */
    public String getIndice( )
    {
        return super.<String>getString( "indice" );
    }
    
    /**
     * Define o código identificador de um índice.
     * @param indice
     */    
    public void setIndice( String indice )
    {
        super.put( "indice", indice );
    }

    @Column( name = "VALOR", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o valor (em texto) de um índice.
     * @return valor
     */
    public String getValor( )
    {
        // Held as text of up to 20 characters. No numeric parsing or format check happens in this
        // class.
        return super.<String>getString( "valor" );
    }
    
    /**
     * Define o valor (em texto) de um índice.
     * @param valor
     */    
    public void setValor( String valor )
    {
        super.put( "valor", valor );
    }

    @Column( name = "STAMP_ATUALIZACAO", length = 23 )
    /** 
     * Recupera o stamp de atualização.
     * @return stamp_atualizacao
     */
    public Date getStamp_atualizacao( )
    {
        // Stored only through the setter. Nothing in this class sets it when the entity is saved.
        return super.<Date>getDate( "stamp_atualizacao" );
    }
    
    /**
     * Define o stamp de atualização.
     * @param stamp_atualizacao
     */    
    public void setStamp_atualizacao( Date stamp_atualizacao )
    {
        super.put( "stamp_atualizacao", stamp_atualizacao );
    }

    @Column( name = "NUM_DISC_ATRAS_PROG", precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )    
    /** 
     * Recupera o número de disciplinas para progressão em atraso na integralização.
     * @return num_disc_atras_prog
     */
    public Short getNum_disc_atras_prog( )
    {
        // Three digits fit a Short. Null is allowed, since the column is optional.
        return super.<Short>getShort( "num_disc_atras_prog" );
    }
    
    /**
     * Define o número de disciplinas para progressão em atraso na integralização.
     * @param num_disc_atras_prog
     */    
    public void setNum_disc_atras_prog( Short num_disc_atras_prog )
    {
        super.put( "num_disc_atras_prog", num_disc_atras_prog );
    }

    @Column( name = "VER_CRED_INTEGRALIZACAO", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de verificação de créditos para integralização.
     * @return ver_cred_integralizacao
     */
    public String getVer_cred_integralizacao( )
    {
        // Optional indicator. Only its length is validated here.
        return super.<String>getString( "ver_cred_integralizacao" );
    }
    
    /**
     * Define o indicador de verificação de créditos para integralização.
     * @param ver_cred_integralizacao
     */    
    public void setVer_cred_integralizacao( String ver_cred_integralizacao )
    {
        super.put( "ver_cred_integralizacao", ver_cred_integralizacao );
    }

    @Column( name = "VER_CH_INTEGRALIZACAO", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de verificação de C.H. para integralização.
     * @return ver_ch_integralizacao
     */
    public String getVer_ch_integralizacao( )
    {
        // Optional indicator with the same rules as ver_cred_integralizacao.
        return super.<String>getString( "ver_ch_integralizacao" );
    }
    
    /**
     * Define o indicador de verificação de C.H. para integralização.
     * @param ver_ch_integralizacao
     */    
    public void setVer_ch_integralizacao( String ver_ch_integralizacao )
    {
        super.put( "ver_ch_integralizacao", ver_ch_integralizacao );
    }

    @Column( name = "MAX_ALUNOS", precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )    
    /** 
     * Recupera o número máximo de alunos.
     * @return max_alunos
     */
    public Long getMax_alunos( )
    {
        // Not compared with min_alunos, so any pair of values is accepted here.
        return super.<Long>getLong( "max_alunos" );
    }
    
    /**
     * Define o número máximo de alunos.
     * @param max_alunos
     */    
    public void setMax_alunos( Long max_alunos )
    {
        super.put( "max_alunos", max_alunos );
    }

    @Column( name = "RESTRINGE_UNID_FIS", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o indicador de restrição à unidade física.
     * @return restringe_unid_fis
     */
    public String getRestringe_unid_fis( )
    {
        return super.<String>getString( "restringe_unid_fis" );
    }
    
    /**
     * Define o indicador de restrição à unidade física.
     * @param restringe_unid_fis
     */    
    public void setRestringe_unid_fis( String restringe_unid_fis )
    {
        super.put( "restringe_unid_fis", restringe_unid_fis );
    }

    @Column( name = "SITUACAO", length = 40 )
    @Size( max = 40, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a identificação da situação do currículo.
     * @return situacao
     */
    public String getSituacao( )
    {
        return super.<String>getString( "situacao" );
    }
    
    /**
     * Define a identificação da situação do currículo.
     * @param situacao
     */    
    public void setSituacao( String situacao )
    {
        super.put( "situacao", situacao );
    }

    @Column( name = "COLECAO_LIVROS", length = 20 )
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera o código da coleção de livros direcionada a este currículo.
     * @return colecao_livros
     */
    public String getColecao_livros( )
    {
        return super.<String>getString( "colecao_livros" );
    }
    
    /**
     * Define o código da coleção de livros direcionada a este currículo.
     * @param colecao_livros
     */    
    public void setColecao_livros( String colecao_livros )
    {
        super.put( "colecao_livros", colecao_livros );
    }

    @Column( name = "FL_FIELD_01", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 01.
     * @return fl_field_01
     */
    public String getFl_field_01( )
    {
        // @Size counts Java chars, so 2000 is the limit in UTF-16 code units. A character outside
        // the Basic Multilingual Plane uses two of them.
        return super.<String>getString( "fl_field_01" );
    }
    
    /**
     * Define a informação livre 01.
     * @param fl_field_01
     */    
    public void setFl_field_01( String fl_field_01 )
    {
        super.put( "fl_field_01", fl_field_01 );
    }

    @Column( name = "FL_FIELD_02", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 02.
     * @return fl_field_02
     */
    public String getFl_field_02( )
    {
        return super.<String>getString( "fl_field_02" );
    }
    
    /**
     * Define a informação livre 02.
     * @param fl_field_02
     */    
    public void setFl_field_02( String fl_field_02 )
    {
        super.put( "fl_field_02", fl_field_02 );
    }

    @Column( name = "FL_FIELD_03", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 03.
     * @return fl_field_03
     */
    public String getFl_field_03( )
    {
        return super.<String>getString( "fl_field_03" );
    }
    
    /**
     * Define a informação livre 03.
     * @param fl_field_03
     */    
    public void setFl_field_03( String fl_field_03 )
    {
        super.put( "fl_field_03", fl_field_03 );
    }

    @Column( name = "FL_FIELD_04", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 04.
     * @return fl_field_04
     */
    public String getFl_field_04( )
    {
        return super.<String>getString( "fl_field_04" );
    }
    
    /**
     * Define a informação livre 04.
     * @param fl_field_04
     */    
    public void setFl_field_04( String fl_field_04 )
    {
        super.put( "fl_field_04", fl_field_04 );
    }

    @Column( name = "FL_FIELD_05", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 05.
     * @return fl_field_05
     */
    public String getFl_field_05( )
    {
        return super.<String>getString( "fl_field_05" );
    }
    
    /**
     * Define a informação livre 05.
     * @param fl_field_05
     */    
    public void setFl_field_05( String fl_field_05 )
    {
        super.put( "fl_field_05", fl_field_05 );
    }

    @Column( name = "FL_FIELD_06", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 06.
     * @return fl_field_06
     */
    public String getFl_field_06( )
    {
        return super.<String>getString( "fl_field_06" );
    }
    
    /**
     * Define a informação livre 06.
     * @param fl_field_06
     */    
    public void setFl_field_06( String fl_field_06 )
    {
        super.put( "fl_field_06", fl_field_06 );
    }

    @Column( name = "FL_FIELD_07", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 07.
     * @return fl_field_07
     */
    public String getFl_field_07( )
    {
        return super.<String>getString( "fl_field_07" );
    }
    
    /**
     * Define a informação livre 07.
     * @param fl_field_07
     */    
    public void setFl_field_07( String fl_field_07 )
    {
        super.put( "fl_field_07", fl_field_07 );
    }

    @Column( name = "FL_FIELD_08", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 08.
     * @return fl_field_08
     */
    public String getFl_field_08( )
    {
        return super.<String>getString( "fl_field_08" );
    }
    
    /**
     * Define a informação livre 08.
     * @param fl_field_08
     */    
    public void setFl_field_08( String fl_field_08 )
    {
        super.put( "fl_field_08", fl_field_08 );
    }

    @Column( name = "FL_FIELD_09", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 09.
     * @return fl_field_09
     */
    public String getFl_field_09( )
    {
        return super.<String>getString( "fl_field_09" );
    }
    
    /**
     * Define a informação livre 09.
     * @param fl_field_09
     */    
    public void setFl_field_09( String fl_field_09 )
    {
        super.put( "fl_field_09", fl_field_09 );
    }

    @Column( name = "FL_FIELD_10", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )    
    /** 
     * Recupera a informação livre 10.
     * @return fl_field_10
     */
    public String getFl_field_10( )
    {
        return super.<String>getString( "fl_field_10" );
    }
    
    /**
     * Define a informação livre 10.
     * @param fl_field_10
     */    
    public void setFl_field_10( String fl_field_10 )
    {
        // Last of ten free-text fields with identical rules: optional, up to 2000 chars.
        super.put( "fl_field_10", fl_field_10 );
    }

    /**
     * Retorna a chave primária desta instância da tabela.
     */
    @Transient
    @Override
    public Serializable getPK( )
    {
        // Builds a new key object on every call from the three @Id properties: curso, turno and
        // curriculo. The set copied here must match the @Id getters and the fields of
        // Ly_curriculoId. If it does not, the key callers compare will differ from the one the
        // persistence provider uses. Each call copies the current values, so a key taken before a
        // later setCurso, setTurno or setCurriculo does not follow the change. A null part is
        // copied as null, not rejected.
        Ly_curriculoId pk = new Ly_curriculoId( );
        pk.setCurso( this.getCurso( ) );
        pk.setTurno( this.getTurno( ) );
        pk.setCurriculo( this.getCurriculo( ) );
        return pk;
    }
    
}
