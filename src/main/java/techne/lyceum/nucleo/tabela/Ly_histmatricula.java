/*
 * Maps each row of LY_HISTMATRICULA as a JPA entity whose values live in the key-value store
 * inherited from Entidade, not in Java fields. Each getter reads, and each setter writes, under
 * the lowercase column name as its key. The mapping annotations sit on the getters, so JPA uses
 * property access and goes through these same methods when loading and saving. Five @Id properties
 * form a composite key that must line up with Ly_histmatriculaId, and getPK copies them into a
 * fresh instance of that class. Setters for decimal columns round to the column scale before
 * storing.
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

/**
 *      Entidade do Banco de Dados
 *
 *      >   Histórico escolar
 */
@Entity
@IdClass(Ly_histmatriculaId.class)
@Table(name="LY_HISTMATRICULA")
public class Ly_histmatricula extends    Entidade
                              implements Serializable
{
        /*  SerialVersionUID para essa versão da classe. */
        private static final long serialVersionUID = 1L;


        /**
         *      Getter's e Setter's
         */
        @Id
        @Column(     name        = "ALUNO"
                    ,nullable    = false
                    ,length      = 20        )
        @NotNull
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getAluno() { return(super.getString("aluno"));
        }

        /**
         * The getter and setter must use exactly the same key string. If they differ, the value is
         * written under one key and read from another, so a value set here would never come back
         * from getAluno.
         */
        public void setAluno(String aluno) { super.put("aluno", aluno);
        }

        @Id
        @Column(     name        = "ORDEM"
                    ,nullable    = false
                    ,precision   = 3
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 3, fraction = 0   )
        public Short getOrdem() { return(super.getShort("ordem"));
        }

        public void setOrdem(Short ordem) { super.put("ordem", ordem);
        }

        @Id
        @Column(     name        = "ANO"
                    ,nullable    = false
                    ,precision   = 4
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 4, fraction = 0   )
        public Short getAno() { return(super.getShort("ano"));
        }

        public void setAno(Short ano) { super.put("ano", ano);
        }

        @Id
        @Column(     name        = "SEMESTRE"
                    ,nullable    = false
                    ,precision   = 2
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 2, fraction = 0   )
        public Byte getSemestre() { return(super.getByte("semestre"));
        }

        public void setSemestre(Byte semestre) { super.put("semestre", semestre);
        }

        @Id
        @Column(     name        = "DISCIPLINA"
                    ,nullable    = false
                    ,length      = 20        )
        @NotNull
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getDisciplina() { return(super.getString("disciplina"));
        }

        public void setDisciplina(String disciplina) { super.put("disciplina", disciplina);
        }

        /**
         * The columns from here on are outside the key, so changing them leaves the identity
         * reported by getPK unchanged.
         */
        @Column(     name        = "TURMA"
                    ,nullable    = true
                    ,length      = 20        )
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getTurma() { return(super.getString("turma"));
        }

        public void setTurma(String turma) { super.put("turma", turma);
        }

        /**
         * Holds the final grade as text of up to 15 characters. A numeric form is kept separately
         * in nota_final_num, and nothing in this class keeps the two in step.
         */
        @Column(     name        = "NOTA_FINAL"
                    ,nullable    = true
                    ,length      = 15        )
        @Size( max = 15, message = "deve ter no máximo {max} caracteres" )
        public String getNota_final() { return(super.getString("nota_final"));
        }

        public void setNota_final(String nota_final) { super.put("nota_final", nota_final);
        }

        @Column(     name        = "SITUACAO_HIST"
                    ,nullable    = false
                    ,length      = 20        )
        @NotNull
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getSituacao_hist() { return(super.getString("situacao_hist"));
        }

        public void setSituacao_hist(String situacao_hist) { super.put("situacao_hist", situacao_hist);
        }

        @Column(     name        = "PERC_PRESENCA"
                    ,nullable    = true
                    ,precision   = 5
                    ,scale       = 4         )
        @Digits( integer = 5, fraction = 4   )
        public BigDecimal getPerc_presenca() { return(super.getBigDecimal("perc_presenca"));
        }

        /**
         * Rounds to four decimal places with HALF_UP before storing, so 0.87655 becomes 0.8766 and
         * 0.87654 becomes 0.8765. Null is stored as null rather than passed to setScale, which
         * would throw. Under property access JPA calls this setter when loading too, so values
         * read from the database go through the same rounding.
         */
        public void setPerc_presenca(BigDecimal perc_presenca) { super.put("perc_presenca", (perc_presenca==null)?null:perc_presenca.setScale(4, RoundingMode.HALF_UP) );
        }

        @Column(     name        = "HORAS_AULA"
                    ,nullable    = true
                    ,precision   = 10
                    ,scale       = 2         )
        @Digits( integer = 10, fraction = 2  )
        public BigDecimal getHoras_aula() { return(super.getBigDecimal("horas_aula"));
        }

        public void setHoras_aula(BigDecimal horas_aula) { super.put("horas_aula", (horas_aula==null)?null:horas_aula.setScale(2, RoundingMode.HALF_UP) );
        }

        @Column(     name        = "CREDITOS"
                    ,nullable    = true
                    ,precision   = 10
                    ,scale       = 2         )
        @Digits( integer = 10, fraction = 2  )
        public BigDecimal getCreditos() { return(super.getBigDecimal("creditos"));
        }

        /**
         * Same two-place HALF_UP rounding as horas_aula, so 3.005 is stored as 3.01.
         */
        public void setCreditos(BigDecimal creditos) { super.put("creditos", (creditos==null)?null:creditos.setScale(2, RoundingMode.HALF_UP) );
        }

        @Column(     name        = "NOME_DISC_ORIG"
                    ,nullable    = true
                    ,length      = 150       )
        @Size( max = 150, message = "deve ter no máximo {max} caracteres" )
        public String getNome_disc_orig() { return(super.getString("nome_disc_orig"));
        }

        public void setNome_disc_orig(String nome_disc_orig) { super.put("nome_disc_orig", nome_disc_orig);
        }

        /**
         * Four-place rounding as in perc_presenca, with up to 12 integer digits allowed. For
         * example, 123.45678 is stored as 123.4568.
         */
        @Column(     name        = "AULAS_DADAS"
                    ,nullable    = true
                    ,precision   = 12
                    ,scale       = 4         )
        @Digits( integer = 12, fraction = 4  )
        public BigDecimal getAulas_dadas() { return(super.getBigDecimal("aulas_dadas"));
        }

        public void setAulas_dadas(BigDecimal aulas_dadas) { super.put("aulas_dadas", (aulas_dadas==null)?null:aulas_dadas.setScale(4, RoundingMode.HALF_UP) );
        }

        /**
         * Free text of up to 2000 characters. The longest strings in this entity share this bound
         * with the FL_FIELD columns.
         */
        @Column(     name        = "OBSERVACAO"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getObservacao() { return(super.getString("observacao"));
        }

        public void setObservacao(String observacao) { super.put("observacao", observacao);
        }

        /**
         * A 15-digit bound needs a Long, whose maximum has 19 digits. An Integer tops out at 10
         * digits (2147483647) and could not hold, for example, 100000000000000.
         */
        @Column(     name        = "NUM_FUNC"
                    ,nullable    = true
                    ,precision   = 15
                    ,scale       = 0         )
        @Digits( integer = 15, fraction = 0  )
        public Long getNum_func() { return(super.getLong("num_func"));
        }

        public void setNum_func(Long num_func) { super.put("num_func", num_func);
        }

        @Column(     name        = "LANC_DEB"
                    ,nullable    = true
                    ,precision   = 10
                    ,scale       = 0         )
        @Digits( integer = 10, fraction = 0  )
        public Long getLanc_deb() { return(super.getLong("lanc_deb"));
        }

        public void setLanc_deb(Long lanc_deb) { super.put("lanc_deb", lanc_deb);
        }

        /**
         * Rounded to four places like aulas_dadas, so the two columns always carry the same scale
         * when compared or divided.
         */
        @Column(     name        = "AULAS_PREVISTAS"
                    ,nullable    = true
                    ,precision   = 12
                    ,scale       = 4         )
        @Digits( integer = 12, fraction = 4  )
        public BigDecimal getAulas_previstas() { return(super.getBigDecimal("aulas_previstas"));
        }

        public void setAulas_previstas(BigDecimal aulas_previstas) { super.put("aulas_previstas", (aulas_previstas==null)?null:aulas_previstas.setScale(4, RoundingMode.HALF_UP) );
        }

        @Column(     name        = "NUM_CHAMADA"
                    ,nullable    = true
                    ,precision   = 10
                    ,scale       = 0         )
        @Digits( integer = 10, fraction = 0  )
        public Long getNum_chamada() { return(super.getLong("num_chamada"));
        }

        public void setNum_chamada(Long num_chamada) { super.put("num_chamada", num_chamada);
        }

        @Column(     name        = "NIVEL_PRESENCA"
                    ,nullable    = false
                    ,length      = 15        )
        @NotNull
        @Size( max = 15, message = "deve ter no máximo {max} caracteres" )
        public String getNivel_presenca() { return(super.getString("nivel_presenca"));
        }

        public void setNivel_presenca(String nivel_presenca) { super.put("nivel_presenca", nivel_presenca);
        }

        /**
         * Here serie is a nullable Short of up to 3 digits, while Ly_historico_cabecalho maps its
         * own serie as a required Long. Copying from that class into this one narrows Long to
         * Short and needs an explicit conversion.
         */
        @Column(     name        = "SERIE"
                    ,nullable    = true
                    ,precision   = 3
                    ,scale       = 0         )
        @Digits( integer = 3, fraction = 0   )
        public Short getSerie() { return(super.getShort("serie"));
        }

        public void setSerie(Short serie) { super.put("serie", serie);
        }

        @Column(     name        = "GRUPO_ELETIVA"
                    ,nullable    = true
                    ,length      = 20        )
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getGrupo_eletiva() { return(super.getString("grupo_eletiva"));
        }

        public void setGrupo_eletiva(String grupo_eletiva) { super.put("grupo_eletiva", grupo_eletiva);
        }

        @Column(     name        = "SUBTURMA1"
                    ,nullable    = true
                    ,length      = 20        )
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getSubturma1() { return(super.getString("subturma1"));
        }

        public void setSubturma1(String subturma1) { super.put("subturma1", subturma1);
        }

        @Column(     name        = "SUBTURMA2"
                    ,nullable    = true
                    ,length      = 20        )
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getSubturma2() { return(super.getString("subturma2"));
        }

        public void setSubturma2(String subturma2) { super.put("subturma2", subturma2);
        }

        @Column(     name        = "SIT_DETALHE"
                    ,nullable    = true
                    ,length      = 50        )
        @Size( max = 50, message = "deve ter no máximo {max} caracteres" )
        public String getSit_detalhe() { return(super.getString("sit_detalhe"));
        }

        public void setSit_detalhe(String sit_detalhe) { super.put("sit_detalhe", sit_detalhe);
        }

        @Column(     name        = "DT_INICIO"
                    ,nullable    = true
                    ,length      = 23        )
        public Date getDt_inicio() { return(super.getDate("dt_inicio"));
        }

        public void setDt_inicio(Date dt_inicio) { super.put("dt_inicio", dt_inicio);
        }

        @Column(     name        = "DT_FIM"
                    ,nullable    = true
                    ,length      = 23        )
        public Date getDt_fim() { return(super.getDate("dt_fim"));
        }

        public void setDt_fim(Date dt_fim) { super.put("dt_fim", dt_fim);
        }

        @Column(     name        = "COBRANCA_SEP"
                    ,nullable    = true
                    ,length      = 1         )
        @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
        public String getCobranca_sep() { return(super.getString("cobranca_sep"));
        }

        public void setCobranca_sep(String cobranca_sep) { super.put("cobranca_sep", cobranca_sep);
        }

        @Column(     name        = "DT_ULTALT"
                    ,nullable    = true
                    ,length      = 23        )
        public Date getDt_ultalt() { return(super.getDate("dt_ultalt"));
        }

        public void setDt_ultalt(Date dt_ultalt) { super.put("dt_ultalt", dt_ultalt);
        }

        @Column(     name        = "DT_MATRICULA"
                    ,nullable    = true
                    ,length      = 23        )
        public Date getDt_matricula() { return(super.getDate("dt_matricula"));
        }

        public void setDt_matricula(Date dt_matricula) { super.put("dt_matricula", dt_matricula);
        }

        @Column(     name        = "NOTA_FINAL_NUM"
                    ,nullable    = true
                    ,precision   = 10
                    ,scale       = 2         )
        @Digits( integer = 10, fraction = 2  )
        public BigDecimal getNota_final_num() { return(super.getBigDecimal("nota_final_num"));
        }

        /**
         * Two-place HALF_UP rounding, so 7.125 becomes 7.13 and 7.124 becomes 7.12. Null passes
         * through unrounded.
         */
        public void setNota_final_num(BigDecimal nota_final_num) { super.put("nota_final_num", (nota_final_num==null)?null:nota_final_num.setScale(2, RoundingMode.HALF_UP) );
        }

        @Column(     name        = "AREA_CONHECIMENTO"
                    ,nullable    = true
                    ,length      = 100       )
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getArea_conhecimento() { return(super.getString("area_conhecimento"));
        }

        public void setArea_conhecimento(String area_conhecimento) { super.put("area_conhecimento", area_conhecimento);
        }

        @Column(     name        = "TIPO_APROVACAO"
                    ,nullable    = true
                    ,length      = 40        )
        @Size( max = 40, message = "deve ter no máximo {max} caracteres" )
        public String getTipo_aprovacao() { return(super.getString("tipo_aprovacao"));
        }

        public void setTipo_aprovacao(String tipo_aprovacao) { super.put("tipo_aprovacao", tipo_aprovacao);
        }

        /**
         * FL_FIELD_01 to FL_FIELD_10 are ten alike free-text columns of up to 2000 characters,
         * each under its own key. Any new one needs both a distinct key string and a distinct
         * column name.
         */
        @Column(     name        = "FL_FIELD_01"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_01() { return(super.getString("fl_field_01"));
        }

        public void setFl_field_01(String fl_field_01) { super.put("fl_field_01", fl_field_01);
        }

        @Column(     name        = "FL_FIELD_02"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_02() { return(super.getString("fl_field_02"));
        }

        public void setFl_field_02(String fl_field_02) { super.put("fl_field_02", fl_field_02);
        }

        @Column(     name        = "FL_FIELD_03"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_03() { return(super.getString("fl_field_03"));
        }

        public void setFl_field_03(String fl_field_03) { super.put("fl_field_03", fl_field_03);
        }

        @Column(     name        = "FL_FIELD_04"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_04() { return(super.getString("fl_field_04"));
        }

        public void setFl_field_04(String fl_field_04) { super.put("fl_field_04", fl_field_04);
        }

        @Column(     name        = "FL_FIELD_05"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_05() { return(super.getString("fl_field_05"));
        }

        public void setFl_field_05(String fl_field_05) { super.put("fl_field_05", fl_field_05);
        }

        @Column(     name        = "FL_FIELD_06"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_06() { return(super.getString("fl_field_06"));
        }

        public void setFl_field_06(String fl_field_06) { super.put("fl_field_06", fl_field_06);
        }

        @Column(     name        = "FL_FIELD_07"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_07() { return(super.getString("fl_field_07"));
        }

        public void setFl_field_07(String fl_field_07) { super.put("fl_field_07", fl_field_07);
        }

        @Column(     name        = "FL_FIELD_08"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_08() { return(super.getString("fl_field_08"));
        }

        public void setFl_field_08(String fl_field_08) { super.put("fl_field_08", fl_field_08);
        }

        @Column(     name        = "FL_FIELD_09"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_09() { return(super.getString("fl_field_09"));
        }

        public void setFl_field_09(String fl_field_09) { super.put("fl_field_09", fl_field_09);
        }

        @Column(     name        = "FL_FIELD_10"
                    ,nullable    = true
                    ,length      = 2000      )
        @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
        public String getFl_field_10() { return(super.getString("fl_field_10"));
        }

        public void setFl_field_10(String fl_field_10) { super.put("fl_field_10", fl_field_10);
        }

        /*
                Métodos na Entidade.
        */
        @Transient
        @Override
        public Serializable getPK()
        {
                // getPK is marked @Transient so that, under property access, JPA does not map it
                // as a persistent property with its own column. It builds a new id object on each
                // call rather than caching one, so the result always reflects the current key
                // values.
                Ly_histmatriculaId pk;

                pk = new Ly_histmatriculaId();

                // Copies the five @Id properties in the same order as the id class's constructor.
                // Any key part still unset is carried over as whatever its getter returns.
                pk.setAluno(this.getAluno());
                pk.setOrdem(this.getOrdem());
                pk.setAno(this.getAno());
                pk.setSemestre(this.getSemestre());
                pk.setDisciplina(this.getDisciplina());
                
                // Two calls for the same row return distinct objects, so callers must compare keys
                // with equals rather than ==.
                return(pk);
        }
}
