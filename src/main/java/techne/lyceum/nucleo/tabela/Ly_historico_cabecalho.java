/*
 * Maps LY_HISTORICO_CABECALHO as a JPA entity that keeps its values in the key-value store
 * inherited from Entidade, under lowercase column-name keys, and exposes them through annotated
 * getters, so JPA uses property access. Its key is a single Long id that the database assigns on
 * insert, and getPK returns that id directly. All text columns are limited to 100 characters. Of
 * these, only total_horas_serie, observacao, lei_regente and dias_letivos may be null.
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

/**
 *      Entidade do Banco de Dados
 *
 *      >   Cabeçalho do histórico
 */
@Entity
@Table(name="LY_HISTORICO_CABECALHO")
public class Ly_historico_cabecalho extends    Entidade
                                    implements Serializable
{
        /*  SerialVersionUID para essa versão da classe. */
        private static final long serialVersionUID = 1L;

        /**
         *      Getter's e Setter's
         */
        @Id
        @GeneratedValue(strategy = GenerationType.IDENTITY)
        @Column(     name        = "ID"
                    ,nullable    = false
                    ,precision   = 10
                    ,scale       = 0         )
        @Digits( integer = 10, fraction = 0  )
        public Long getId() { return(super.getLong("id"));
        }

        public void setId(Long id) { super.put("id", id);
        }

        /**
         * This aluno column allows 100 characters, whereas the aluno key of Ly_histmatricula
         * allows 20. No code in these classes links or checks the two.
         */
        @Column(     name        = "ALUNO"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getAluno() { return(super.getString("aluno"));
        }

        public void setAluno(String aluno) { super.put("aluno", aluno);
        }

        @Column(     name        = "INSTITUICAO"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getInstituicao() { return(super.getString("instituicao"));
        }

        public void setInstituicao(String instituicao) { super.put("instituicao", instituicao);
        }

        @Column(     name        = "CURSO_NOME"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getCurso_nome() { return(super.getString("curso_nome"));
        }

        public void setCurso_nome(String curso_nome) { super.put("curso_nome", curso_nome);
        }

        @Column(     name        = "SERIE"
                    ,nullable    = false
                    ,precision   = 10
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 10, fraction = 0  )
        public Long getSerie() { return(super.getLong("serie"));
        }

        public void setSerie(Long serie) { super.put("serie", serie);
        }

        @Column(     name        = "SERIE_NOME"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getSerie_nome() { return(super.getString("serie_nome"));
        }

        public void setSerie_nome(String serie_nome) { super.put("serie_nome", serie_nome);
        }

        @Column(     name        = "PERIODO_LETIVO"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getPeriodo_letivo() { return(super.getString("periodo_letivo"));
        }

        public void setPeriodo_letivo(String periodo_letivo) { super.put("periodo_letivo", periodo_letivo);
        }

        @Column(     name        = "SITUACAO_FINAL"
                    ,nullable    = false
                    ,length      = 100       )
        @NotNull
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getSituacao_final() { return(super.getString("situacao_final"));
        }

        public void setSituacao_final(String situacao_final) { super.put("situacao_final", situacao_final);
        }

        /**
         * Hours are stored as text of up to 100 characters rather than as a number, so any
         * arithmetic on them needs parsing first. The same holds for dias_letivos.
         */
        @Column(     name        = "TOTAL_HORAS_SERIE"
                    ,nullable    = true
                    ,length      = 100       )
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getTotal_horas_serie() { return(super.getString("total_horas_serie"));
        }

        public void setTotal_horas_serie(String total_horas_serie) { super.put("total_horas_serie", total_horas_serie);
        }

        @Column(     name        = "OBSERVACAO"
                    ,nullable    = true
                    ,length      = 100       )
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getObservacao() { return(super.getString("observacao"));
        }

        public void setObservacao(String observacao) { super.put("observacao", observacao);
        }

        /**
         * Optional text of up to 100 characters. Like observacao, it is checked only for length.
         */
        @Column(     name        = "LEI_REGENTE"
                    ,nullable    = true
                    ,length      = 100       )
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getLei_regente() { return(super.getString("lei_regente"));
        }

        public void setLei_regente(String lei_regente) { super.put("lei_regente", lei_regente);
        }

        @Column(     name        = "DIAS_LETIVOS"
                    ,nullable    = true
                    ,length      = 100       )
        @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
        public String getDias_letivos() { return(super.getString("dias_letivos"));
        }

        public void setDias_letivos(String dias_letivos) { super.put("dias_letivos", dias_letivos);
        }

        /*
                Métodos na Entidade.
        */
        @Transient
        @Override
        public Serializable getPK()
        {
                // Returns the id itself rather than a wrapper, so before insertion the key is only
                // whatever the id property currently holds. @Transient keeps getPK from being
                // mapped as a column under property access.
                return(this.getId());
        }
}
