/*
 * Holds the five-part primary key of LY_COORD_TURMA_GRADUACAO, with property names and types that
 * match the entity's @Id getters so @IdClass can pair them. It can be built in one step with the
 * five-argument constructor, or filled by setters after the no-argument one, as getPK does. equals
 * and hashCode both cover all five parts in the same order.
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
 * Chave primária para o bean de dados do mapeamento da tabela <b>LY_COORD_TURMA_GRADUACAO</b>
 */
@Embeddable
public class Ly_coord_turma_graduacaoId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field uses a wrapper type, so each part can be null until it is set.
     */
    private Long num_func;
    private String disciplina;  
    private String turma;
    /**
     * Short and Byte here must stay the same types as the entity's getAno and getPeriodo.
     */
    private Short ano;
    private Byte periodo;
    
    /**
     * Construtor com parâmetros
     */
    public Ly_coord_turma_graduacaoId(Long num_func, String disciplina, String turma, Short ano, Byte periodo) {

    	// The argument order is num_func, disciplina, turma, ano, periodo; the two String
    	// parameters sit next to each other, so swapping them still compiles but builds a
    	// different key.
    	this.num_func = num_func;
        this.disciplina = disciplina;  
        this.turma = turma;
        this.ano = ano;
        this.periodo = periodo;
    }

    /**
     * Construtor sem parâmetros
     */
    public Ly_coord_turma_graduacaoId() {}
    
    /**
     * Número do Funcionário
     */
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

        return num_func;
    }

    /**
     * Número do Funcionário
     */
    public void setNum_func( Long num_func) {

        this.num_func = num_func;
    }    
    
    /**
     * Disciplina
     */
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

        return disciplina;
    }

    /**
     * Disciplina
     */
    public void setDisciplina( String disciplina) {

        this.disciplina = disciplina;
    }
    
    /**
     * Turma
     */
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

        return turma;
    }

    /**
     * Turma
     */
    public void setTurma(String turma) {

        this.turma = turma;
    }
    
    /**
     * Ano
     */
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

        return ano;
    }

    /**
     * Ano
     */
    public void setAno(Short ano) {

        this.ano = ano;
    }    
    
    /**
     * Período
     */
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

        return periodo;
    }

    /**
     * Período
     */
    public void setPeriodo(Byte periodo) {

        this.periodo = periodo;
    }

    @Override
    public boolean equals(Object other) {
        // A key is always equal to itself.
        if (this == other) {
            return true;
        }
        // instanceof rejects null and objects of any other class.
        if (!(other instanceof Ly_coord_turma_graduacaoId)) {
            return false;
        }
        Ly_coord_turma_graduacaoId castOther = (Ly_coord_turma_graduacaoId) other;
        // Stops at the first differing part; null parts equal only null parts, so a partly filled
        // key can still equal another partly filled key.
        return Objects.equals(num_func, castOther.num_func)
                && Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(turma, castOther.turma)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(periodo, castOther.periodo);
    }

    @Override
    public int hashCode() {
        // Uses the same five parts as equals, so equal keys hash alike; with all parts null the
        // hash is 28629151, which is 31 to the fifth power.
        return Objects.hash(num_func, disciplina, turma, ano, periodo);
    }
}
