/*
 * Holds the four-part composite key of Ly_atividades_complementares_aux, using ordinary fields
 * rather than the Entidade store. Its equals and hashCode compare all four parts by value and
 * accept nulls, so two instances built from the same entity values are equal. The class can
 * therefore serve as a map key or as a lookup identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_atividades_complementares_auxId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String aluno;
    private Short ano;
    private Byte periodo;
    private String atividade;

    /**
     * Parameters follow the key order aluno, ano, periodo, atividade, which is the same order
     * getPK uses.
     */
    public Ly_atividades_complementares_auxId(String aluno, Short ano, Byte periodo, String atividade)
    {
	this.aluno = aluno;
	this.ano = ano;
	this.periodo = periodo;
	this.atividade = atividade;
    }

    /**
     * The no-argument constructor lets JPA and getPK create an empty key and then fill it through
     * the setters.
     */
    public Ly_atividades_complementares_auxId()
    {
	super();
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno()
    {
	return this.aluno;
    }

    public void setAluno(String aluno)
    {
	this.aluno = aluno;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno()
    {
	return this.ano;
    }

    public void setAno(Short ano)
    {
	this.ano = ano;
    }

    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getPeriodo()
    {
	return this.periodo;
    }

    public void setPeriodo(Byte periodo)
    {
	this.periodo = periodo;
    }

    @Column(name = "ATIVIDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAtividade()
    {
	return this.atividade;
    }

    public void setAtividade(String atividade)
    {
	this.atividade = atividade;
    }

    /**
     * Compares the four parts through their getters with a null-safe test. Two keys whose parts
     * are all null are therefore equal.
     */
    @Override
    public boolean equals(Object other)
    {
	if (this == other)
	    return true;
	if (!(other instanceof Ly_atividades_complementares_auxId))
	    return false;
	Ly_atividades_complementares_auxId castOther = (Ly_atividades_complementares_auxId) other;
	return eq(this.getAluno(), castOther.getAluno()) && eq(this.getAno(), castOther.getAno())
		&& eq(this.getPeriodo(), castOther.getPeriodo()) && eq(this.getAtividade(), castOther.getAtividade());
    }

    /**
     * Folds each part into the result as 37 times the running value plus the part's hash, with 0
     * for null. When every part is null, the result is 17·37⁴ = 31860737.
     */
    @Override
    public int hashCode()
    {
	int result = 17;
	result = 37 * result + (getAluno() == null ? 0 : getAluno().hashCode());
	result = 37 * result + (getAno() == null ? 0 : getAno().hashCode());
	result = 37 * result + (getPeriodo() == null ? 0 : getPeriodo().hashCode());
	result = 37 * result + (getAtividade() == null ? 0 : getAtividade().hashCode());
	return result;
    }

    /**
     * Treats two nulls as equal. Otherwise it defers to a.equals(b), so Short and Byte compare by
     * numeric value.
     */
    private static boolean eq(Object a, Object b)
    {
	return a == null ? b == null : a.equals(b);
    }
}
