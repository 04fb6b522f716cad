/*
 * Holds the composite primary key of Ly_histmatricula in plain fields, unlike the entity, which
 * stores values in the Entidade map. Instances are built either by the five-argument constructor
 * or by the no-argument constructor followed by setters. equals and hashCode compare all five
 * values, so keys built separately for the same row match in hash-based collections and
 * persistence lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 *      Entidade do Banco de Dados
 *
 *      >   Histórico escolar
 */
@Embeddable
public class Ly_histmatriculaId implements Serializable
{
        /**
         *      Construtores
         */

        /**
         *      Construtor
         *
         *      PK
         */
        public Ly_histmatriculaId(String aluno, Short ordem, Short ano, Byte semestre, String disciplina)
        {
                // Arguments are stored as given, with no null or length check. The @NotNull and
                // @Size rules on the getters take effect only when bean validation runs.
                this.aluno = aluno;
                this.ordem = ordem;
                this.ano = ano;
                this.semestre = semestre;
                this.disciplina = disciplina;
        }

        /**
         *      Construtor
         */
        public Ly_histmatriculaId() { }

        /*  SerialVersionUID para essa versão da classe. */
        private static final long serialVersionUID = 1L;

        /**
         *      Atributos
         */
        private String aluno;
        private Short ordem;
        private Short ano;
        private Byte semestre;
        private String disciplina;

        /**
         *      Getter's e Setter's
         */

        @Column(     name        = "ALUNO"
                    ,nullable    = false
                    ,length      = 20        )
        @NotNull
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getAluno() { return(aluno);
        }

        public void setAluno(String aluno) { this.aluno = aluno;
        }

        @Column(     name        = "ORDEM"
                    ,nullable    = false
                    ,precision   = 3
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 3, fraction = 0   )
        public Short getOrdem() { return(ordem);
        }

        public void setOrdem(Short ordem) { this.ordem = ordem;
        }

        @Column(     name        = "ANO"
                    ,nullable    = false
                    ,precision   = 4
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 4, fraction = 0   )
        public Short getAno() { return(ano);
        }

        public void setAno(Short ano) { this.ano = ano;
        }

        @Column(     name        = "SEMESTRE"
                    ,nullable    = false
                    ,precision   = 2
                    ,scale       = 0         )
        @NotNull
        @Digits( integer = 2, fraction = 0   )
        public Byte getSemestre() { return(semestre);
        }

        public void setSemestre(Byte semestre) { this.semestre = semestre;
        }

        @Column(     name        = "DISCIPLINA"
                    ,nullable    = false
                    ,length      = 20        )
        @NotNull
        @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
        public String getDisciplina() { return(disciplina);
        }

        public void setDisciplina(String disciplina) { this.disciplina = disciplina;
        }

        @Override
        public boolean equals(Object other) {
                if (this == other) {
                        return true;
                }
                // instanceof is false for null, so equals(null) returns false without a separate
                // check.
                if (!(other instanceof Ly_histmatriculaId)) {
                        return false;
                }
                Ly_histmatriculaId castOther = (Ly_histmatriculaId) other;
                // Objects.equals treats two nulls as equal, so keys with the same parts unset
                // still compare equal. A Short ordem is never equal to an Integer of the same
                // value.
                return Objects.equals(aluno, castOther.aluno)
                                && Objects.equals(ordem, castOther.ordem)
                                && Objects.equals(ano, castOther.ano)
                                && Objects.equals(semestre, castOther.semestre)
                                && Objects.equals(disciplina, castOther.disciplina);
        }

        @Override
        public int hashCode() {
                // Hashes the same five fields that equals compares, keeping equal keys at equal
                // hash codes. Changing a field after the key is placed in a HashMap or HashSet
                // leaves it filed under the old hash and unfindable there.
                return Objects.hash(aluno, ordem, ano, semestre, disciplina);
        }
}
