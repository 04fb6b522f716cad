/*
 * Entity mapped to table LY_FLEX_FIELDS, with every JPA annotation on the getters, so the provider
 * reads and writes state through the getter/setter pairs. The numeric key is generated by the
 * database. Every other value is kept as text, including TAMANHO, NR_DECIMAIS and the minimum and
 * maximum, so any conversion to numbers happens in code that reads this entity. No equals or
 * hashCode is defined, so instances compare by identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FLEX_FIELDS")
public class FlexFields implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long flexFieldsId;
    private String tabela;
    private String flexField;
    private String ordemTela;
    private String descricaoTela;
    private String tipoDado;
    private String tamanho;
    private String numDecimais;
    private String valorMinimo;
    private String valorMaximo;
    private String sqlListaValores;

    /**
     * No-argument constructor required by JPA; every field starts null.
     */
    public FlexFields() {
    }

    /**
     * Sets only the key and leaves TABELA and FLEX_FIELD null. Both columns are declared not null,
     * so they must be set before the row is inserted.
     */
    public FlexFields(Long flexFieldsId) {
        this.flexFieldsId = flexFieldsId;
    }

    /**
     * Fills every column in table order and stores each value as given, with no check on length or
     * format.
     */
    public FlexFields(Long flexFieldsId, String tabela, String flexField, String ordemTela, String descricaoTela, String tipoDado, String tamanho, String numDecimais, String valorMinimo, String valorMaximo, String sqlListaValores) {
        this.flexFieldsId = flexFieldsId;
        this.tabela = tabela;
        this.flexField = flexField;
        this.ordemTela = ordemTela;
        this.descricaoTela = descricaoTela;
        this.tipoDado = tipoDado;
        this.tamanho = tamanho;
        this.numDecimais = numDecimais;
        this.valorMinimo = valorMinimo;
        this.valorMaximo = valorMaximo;
        this.sqlListaValores = sqlListaValores;
    }

    /**
     * IDENTITY means the database assigns the key on insert, so on a new instance the field stays
     * null until the provider performs that insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_FLEX_FIELDS", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getFlexFieldsId() {
        return this.flexFieldsId;
    }

    public void setFlexFieldsId(Long flexFieldsId) {
        this.flexFieldsId = flexFieldsId;
    }

    /**
     * TABELA and FLEX_FIELD are the only columns besides the key declared not null; all others
     * allow null.
     */
    @Column(name = "TABELA", nullable = false, length = 100)
    public String getTabela() {
        return this.tabela;
    }

    public void setTabela(String tabela) {
        this.tabela = tabela;
    }

    @Column(name = "FLEX_FIELD", nullable = false, length = 100)
    public String getFlexField() {
        return this.flexField;
    }

    public void setFlexField(String flexField) {
        this.flexField = flexField;
    }

    @Column(name = "ORDEM_TELA", nullable = true, length = 100)
    public String getOrdemTela() {
        return this.ordemTela;
    }

    public void setOrdemTela(String ordemTela) {
        this.ordemTela = ordemTela;
    }

    @Column(name = "DESCRICAO_TELA", nullable = true, length = 100)
    public String getDescricaoTela() {
        return this.descricaoTela;
    }

    public void setDescricaoTela(String descricaoTela) {
        this.descricaoTela = descricaoTela;
    }

    @Column(name = "TIPO_DADO", nullable = true, length = 100)
    public String getTipoDado() {
        return this.tipoDado;
    }

    public void setTipoDado(String tipoDado) {
        this.tipoDado = tipoDado;
    }

    @Column(name = "TAMANHO", nullable = true, length = 100)
    public String getTamanho() {
        return this.tamanho;
    }

    public void setTamanho(String tamanho) {
        this.tamanho = tamanho;
    }

    /**
     * The property name numDecimais differs from its column NR_DECIMAIS, so JPQL uses numDecimais
     * while native SQL uses NR_DECIMAIS.
     */
    @Column(name = "NR_DECIMAIS", nullable = true, length = 100)
    public String getNumDecimais() {
        return this.numDecimais;
    }

    public void setNumDecimais(String numDecimais) {
        this.numDecimais = numDecimais;
    }

    @Column(name = "VALOR_MINIMO", nullable = true, length = 100)
    public String getValorMinimo() {
        return this.valorMinimo;
    }

    public void setValorMinimo(String valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    @Column(name = "VALOR_MAXIMO", nullable = true, length = 100)
    public String getValorMaximo() {
        return this.valorMaximo;
    }

    public void setValorMaximo(String valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    /**
     * The other text columns are limited to 100 characters, but this one allows 4000. The length
     * only shapes generated schema and is not enforced by this class.
     */
    @Column(name = "SQL_LISTA_VALORES", nullable = true, length = 4000)
    public String getSqlListaValores() {
        return this.sqlListaValores;
    }

    public void setSqlListaValores(String sqlListaValores) {
        this.sqlListaValores = sqlListaValores;
    }


}
