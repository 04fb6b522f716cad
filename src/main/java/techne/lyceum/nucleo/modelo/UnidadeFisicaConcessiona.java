/*
 * JPA entity for table LY_UNIDADE_FISICA_CONCESSIONA. Each row links one UnidadeFisica to up to
 * three Empresa rows through the columns EE_EMPRESA, AG_EMPRESA and GA_EMPRESA. It also stores
 * three groups of free-text columns, one per prefix: the EE group holds three repeated Tarifa
 * blocks, and the AG and GA groups hold a few values each. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through each getter/setter pair. No
 * method here checks or converts any value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_UNIDADE_FISICA_CONCESSIONA")
public class UnidadeFisicaConcessiona implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts older serialized instances after fields change.
     * Missing fields come back as null, and removed ones are ignored. Raise it only when old
     * serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    // Fields
    private long idUnidadeFisicaConcessiona;
    /**
     * The three Empresa references are independent foreign keys. They may point at the same
     * Empresa, at different ones, or be null, since none of their join columns is declared
     * non-null.
     */
    private Empresa empresaByEeEmpresa;
    /**
     * The only association mapped as mandatory. See the getter's nullable = false.
     */
    private UnidadeFisica unidadeFisica;
    private Empresa empresaByAgEmpresa;
    private Empresa empresaByGaEmpresa;
    /**
     * EE-prefixed text columns. Their values are kept exactly as callers set them, with no
     * trimming or format checks.
     */
    private String eeCodCliente;
    private String eeClasseFornecimento;
    private String eeContratoFornecimento;
    private String eeModalidadeFornecimento;
    /**
     * First of three identical Tarifa blocks (Tarifa1..3). Each has four Demanda values, four
     * Consumo values, a contract start and a Validade, all held as String of at most 50
     * characters.
     */
    private String eeTarifa1Demanda1;
    private String eeTarifa1Demanda2;
    private String eeTarifa1Demanda3;
    private String eeTarifa1Demanda4;
    private String eeTarifa1Consumo1;
    private String eeTarifa1Consumo2;
    private String eeTarifa1Consumo3;
    private String eeTarifa1Consumo4;
    /**
     * The start date is stored as text, not as a date type. Sorting or comparing these values is
     * lexical, so "10/01" sorts before "9/01".
     */
    private String eeTarifa1DtIniContrato;
    private String eeTarifa1Validade;
    private String eeTarifa2Demanda1;
    private String eeTarifa2Demanda2;
    private String eeTarifa2Demanda3;
    private String eeTarifa2Demanda4;
    private String eeTarifa2Consumo1;
    private String eeTarifa2Consumo2;
    private String eeTarifa2Consumo3;
    private String eeTarifa2Consumo4;
    private String eeTarifa2DtIniContrato;
    private String eeTarifa2Validade;
    private String eeTarifa3Demanda1;
    private String eeTarifa3Demanda2;
    private String eeTarifa3Demanda3;
    private String eeTarifa3Demanda4;
    private String eeTarifa3Consumo1;
    private String eeTarifa3Consumo2;
    private String eeTarifa3Consumo3;
    private String eeTarifa3Consumo4;
    private String eeTarifa3DtIniContrato;
    private String eeTarifa3Validade;
    /**
     * AG-prefixed text columns. Most allow 100 characters, but AG_HIDROMETRO allows 50.
     */
    private String agCodCliente;
    private String agHidrometro;
    private String agConsumo;
    private String agReservatorioSuperior;
    private String agReservatorioInferior;
    /**
     * GA-prefixed text columns, each up to 100 characters. gaQuantidade is text, so numeric use
     * needs parsing by the caller.
     */
    private String gaCodCliente;
    private String gaTipo;
    private String gaQuantidade;

    /**
     * No-argument constructor, which JPA needs to instantiate the entity when loading rows. It
     * leaves the id at 0 and every reference and string at null.
     */
    public UnidadeFisicaConcessiona() {
    }

    /**
     * Builds an instance with only the identifier and the mandatory UnidadeFisica, the minimum
     * needed to satisfy the NOT NULL join column. All other columns stay null and can be filled
     * through setters before persisting.
     */
    public UnidadeFisicaConcessiona(long idUnidadeFisicaConcessiona, UnidadeFisica unidadeFisica) {
        this.idUnidadeFisicaConcessiona = idUnidadeFisicaConcessiona;
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Assigns every field positionally: id, the EE Empresa, the UnidadeFisica, the AG Empresa, the
     * GA Empresa, then 42 Strings in field order. The Empresa arguments share a type, as do all
     * the Strings, so swapping two of them compiles without error and stores values in the wrong
     * columns. Match the order against the field list when calling or editing this constructor.
     */
    public UnidadeFisicaConcessiona(long idUnidadeFisicaConcessiona, Empresa empresaByEeEmpresa, UnidadeFisica unidadeFisica, Empresa empresaByAgEmpresa, Empresa empresaByGaEmpresa,
                                    String eeCodCliente, String eeClasseFornecimento, String eeContratoFornecimento, String eeModalidadeFornecimento, String eeTarifa1Demanda1, String eeTarifa1Demanda2, String eeTarifa1Demanda3, String eeTarifa1Demanda4, String eeTarifa1Consumo1, String eeTarifa1Consumo2, String eeTarifa1Consumo3,
                                    String eeTarifa1Consumo4, String eeTarifa1DtIniContrato, String eeTarifa1Validade, String eeTarifa2Demanda1, String eeTarifa2Demanda2, String eeTarifa2Demanda3, String eeTarifa2Demanda4, String eeTarifa2Consumo1, String eeTarifa2Consumo2, String eeTarifa2Consumo3, String eeTarifa2Consumo4, String eeTarifa2DtIniContrato, String eeTarifa2Validade, String eeTarifa3Demanda1,
                                    String eeTarifa3Demanda2, String eeTarifa3Demanda3, String eeTarifa3Demanda4, String eeTarifa3Consumo1, String eeTarifa3Consumo2, String eeTarifa3Consumo3, String eeTarifa3Consumo4, String eeTarifa3DtIniContrato, String eeTarifa3Validade, String agCodCliente, String agHidrometro, String agConsumo,
                                    String agReservatorioSuperior, String agReservatorioInferior, String gaCodCliente, String gaTipo, String gaQuantidade) {
        // Plain reference assignment for every argument, with no null checks. A null UnidadeFisica
        // here is only rejected when the row is flushed.
        this.idUnidadeFisicaConcessiona = idUnidadeFisicaConcessiona;
        this.empresaByEeEmpresa = empresaByEeEmpresa;
        this.unidadeFisica = unidadeFisica;
        this.empresaByAgEmpresa = empresaByAgEmpresa;
        this.empresaByGaEmpresa = empresaByGaEmpresa;
        this.eeCodCliente = eeCodCliente;
        this.eeClasseFornecimento = eeClasseFornecimento;
        this.eeContratoFornecimento = eeContratoFornecimento;
        this.eeModalidadeFornecimento = eeModalidadeFornecimento;
        this.eeTarifa1Demanda1 = eeTarifa1Demanda1;
        this.eeTarifa1Demanda2 = eeTarifa1Demanda2;
        this.eeTarifa1Demanda3 = eeTarifa1Demanda3;
        this.eeTarifa1Demanda4 = eeTarifa1Demanda4;
        this.eeTarifa1Consumo1 = eeTarifa1Consumo1;
        this.eeTarifa1Consumo2 = eeTarifa1Consumo2;
        this.eeTarifa1Consumo3 = eeTarifa1Consumo3;
        this.eeTarifa1Consumo4 = eeTarifa1Consumo4;
        this.eeTarifa1DtIniContrato = eeTarifa1DtIniContrato;
        this.eeTarifa1Validade = eeTarifa1Validade;
        this.eeTarifa2Demanda1 = eeTarifa2Demanda1;
        this.eeTarifa2Demanda2 = eeTarifa2Demanda2;
        this.eeTarifa2Demanda3 = eeTarifa2Demanda3;
        this.eeTarifa2Demanda4 = eeTarifa2Demanda4;
        this.eeTarifa2Consumo1 = eeTarifa2Consumo1;
        this.eeTarifa2Consumo2 = eeTarifa2Consumo2;
        this.eeTarifa2Consumo3 = eeTarifa2Consumo3;
        this.eeTarifa2Consumo4 = eeTarifa2Consumo4;
        this.eeTarifa2DtIniContrato = eeTarifa2DtIniContrato;
        this.eeTarifa2Validade = eeTarifa2Validade;
        this.eeTarifa3Demanda1 = eeTarifa3Demanda1;
        this.eeTarifa3Demanda2 = eeTarifa3Demanda2;
        this.eeTarifa3Demanda3 = eeTarifa3Demanda3;
        this.eeTarifa3Demanda4 = eeTarifa3Demanda4;
        this.eeTarifa3Consumo1 = eeTarifa3Consumo1;
        this.eeTarifa3Consumo2 = eeTarifa3Consumo2;
        this.eeTarifa3Consumo3 = eeTarifa3Consumo3;
        this.eeTarifa3Consumo4 = eeTarifa3Consumo4;
        this.eeTarifa3DtIniContrato = eeTarifa3DtIniContrato;
        this.eeTarifa3Validade = eeTarifa3Validade;
        this.agCodCliente = agCodCliente;
        this.agHidrometro = agHidrometro;
        this.agConsumo = agConsumo;
        this.agReservatorioSuperior = agReservatorioSuperior;
        this.agReservatorioInferior = agReservatorioInferior;
        this.gaCodCliente = gaCodCliente;
        this.gaTipo = gaTipo;
        this.gaQuantidade = gaQuantidade;
    }

    @Id
    @Column(name = "ID_UNIDADE_FISICA_CONCESSIONA", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdUnidadeFisicaConcessiona() {
        return this.idUnidadeFisicaConcessiona;
    }

    /**
     * Changing the identifier of an entity that is already managed is not allowed by JPA. Use this
     * setter only on new or detached instances.
     */
    public void setIdUnidadeFisicaConcessiona(long idUnidadeFisicaConcessiona) {
        this.idUnidadeFisicaConcessiona = idUnidadeFisicaConcessiona;
    }

    /**
     * LAZY loading means the Empresa may be a proxy whose state is fetched on first access.
     * Reading its properties after the persistence context has closed can fail, depending on the
     * provider.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "EE_EMPRESA")
    public Empresa getEmpresaByEeEmpresa() {
        return this.empresaByEeEmpresa;
    }

    public void setEmpresaByEeEmpresa(Empresa empresaByEeEmpresa) {
        this.empresaByEeEmpresa = empresaByEeEmpresa;
    }

    /**
     * nullable = false produces a NOT NULL join column in generated DDL. Persisting or flushing
     * with a null UnidadeFisica fails at the database rather than in this class. Like the Empresa
     * links it is fetched lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_FIS", nullable = false)
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Lazily loaded, optional link through AG_EMPRESA. It behaves like the EE link above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AG_EMPRESA")
    public Empresa getEmpresaByAgEmpresa() {
        return this.empresaByAgEmpresa;
    }

    public void setEmpresaByAgEmpresa(Empresa empresaByAgEmpresa) {
        this.empresaByAgEmpresa = empresaByAgEmpresa;
    }

    /**
     * Lazily loaded, optional link through GA_EMPRESA. Null leaves the column empty.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GA_EMPRESA")
    public Empresa getEmpresaByGaEmpresa() {
        return this.empresaByGaEmpresa;
    }

    public void setEmpresaByGaEmpresa(Empresa empresaByGaEmpresa) {
        this.empresaByGaEmpresa = empresaByGaEmpresa;
    }

    /**
     * Allows 100 characters, while the other EE columns allow 50. Length shapes generated DDL
     * only. A longer value passes through the setter and is rejected or truncated by the database,
     * depending on its settings.
     */
    @Column(name = "EE_COD_CLIENTE", length = 100)
    public String getEeCodCliente() {
        return this.eeCodCliente;
    }

    public void setEeCodCliente(String eeCodCliente) {
        this.eeCodCliente = eeCodCliente;
    }

    /**
     * Up to 50 characters. The accepted values are not restricted by this entity.
     */
    @Column(name = "EE_CLASSE_FORNECIMENTO", length = 50)
    public String getEeClasseFornecimento() {
        return this.eeClasseFornecimento;
    }

    public void setEeClasseFornecimento(String eeClasseFornecimento) {
        this.eeClasseFornecimento = eeClasseFornecimento;
    }

    @Column(name = "EE_CONTRATO_FORNECIMENTO", length = 50)
    public String getEeContratoFornecimento() {
        return this.eeContratoFornecimento;
    }

    public void setEeContratoFornecimento(String eeContratoFornecimento) {
        this.eeContratoFornecimento = eeContratoFornecimento;
    }

    @Column(name = "EE_MODALIDADE_FORNECIMENTO", length = 50)
    public String getEeModalidadeFornecimento() {
        return this.eeModalidadeFornecimento;
    }

    public void setEeModalidadeFornecimento(String eeModalidadeFornecimento) {
        this.eeModalidadeFornecimento = eeModalidadeFornecimento;
    }

    /**
     * Start of the Tarifa1 block. The Tarifa2 and Tarifa3 blocks below repeat the same ten columns
     * with the same 50-character limit.
     */
    @Column(name = "EE_TARIFA1_DEMANDA1", length = 50)
    public String getEeTarifa1Demanda1() {
        return this.eeTarifa1Demanda1;
    }

    public void setEeTarifa1Demanda1(String eeTarifa1Demanda1) {
        this.eeTarifa1Demanda1 = eeTarifa1Demanda1;
    }

    @Column(name = "EE_TARIFA1_DEMANDA2", length = 50)
    public String getEeTarifa1Demanda2() {
        return this.eeTarifa1Demanda2;
    }

    public void setEeTarifa1Demanda2(String eeTarifa1Demanda2) {
        this.eeTarifa1Demanda2 = eeTarifa1Demanda2;
    }

    @Column(name = "EE_TARIFA1_DEMANDA3", length = 50)
    public String getEeTarifa1Demanda3() {
        return this.eeTarifa1Demanda3;
    }

    public void setEeTarifa1Demanda3(String eeTarifa1Demanda3) {
        this.eeTarifa1Demanda3 = eeTarifa1Demanda3;
    }

    @Column(name = "EE_TARIFA1_DEMANDA4", length = 50)
    public String getEeTarifa1Demanda4() {
        return this.eeTarifa1Demanda4;
    }

    public void setEeTarifa1Demanda4(String eeTarifa1Demanda4) {
        this.eeTarifa1Demanda4 = eeTarifa1Demanda4;
    }

    /**
     * The Consumo columns follow the four Demanda columns of the same block, numbered 1 to 4 in
     * the same way.
     */
    @Column(name = "EE_TARIFA1_CONSUMO1", length = 50)
    public String getEeTarifa1Consumo1() {
        return this.eeTarifa1Consumo1;
    }

    public void setEeTarifa1Consumo1(String eeTarifa1Consumo1) {
        this.eeTarifa1Consumo1 = eeTarifa1Consumo1;
    }

    @Column(name = "EE_TARIFA1_CONSUMO2", length = 50)
    public String getEeTarifa1Consumo2() {
        return this.eeTarifa1Consumo2;
    }

    public void setEeTarifa1Consumo2(String eeTarifa1Consumo2) {
        this.eeTarifa1Consumo2 = eeTarifa1Consumo2;
    }

    @Column(name = "EE_TARIFA1_CONSUMO3", length = 50)
    public String getEeTarifa1Consumo3() {
        return this.eeTarifa1Consumo3;
    }

    public void setEeTarifa1Consumo3(String eeTarifa1Consumo3) {
        this.eeTarifa1Consumo3 = eeTarifa1Consumo3;
    }

    @Column(name = "EE_TARIFA1_CONSUMO4", length = 50)
    public String getEeTarifa1Consumo4() {
        return this.eeTarifa1Consumo4;
    }

    public void setEeTarifa1Consumo4(String eeTarifa1Consumo4) {
        this.eeTarifa1Consumo4 = eeTarifa1Consumo4;
    }

    /**
     * Contract start stored as text in a 50-character column. No date parsing happens on read or
     * write.
     */
    @Column(name = "EE_TARIFA1_DT_INI_CONTRATO", length = 50)
    public String getEeTarifa1DtIniContrato() {
        return this.eeTarifa1DtIniContrato;
    }

    public void setEeTarifa1DtIniContrato(String eeTarifa1DtIniContrato) {
        this.eeTarifa1DtIniContrato = eeTarifa1DtIniContrato;
    }

    /**
     * Validade is also plain text, so any expiry logic has to interpret the stored format itself.
     */
    @Column(name = "EE_TARIFA1_VALIDADE", length = 50)
    public String getEeTarifa1Validade() {
        return this.eeTarifa1Validade;
    }

    public void setEeTarifa1Validade(String eeTarifa1Validade) {
        this.eeTarifa1Validade = eeTarifa1Validade;
    }

    /**
     * Tarifa2 block. Its columns mirror Tarifa1 one for one.
     */
    @Column(name = "EE_TARIFA2_DEMANDA1", length = 50)
    public String getEeTarifa2Demanda1() {
        return this.eeTarifa2Demanda1;
    }

    public void setEeTarifa2Demanda1(String eeTarifa2Demanda1) {
        this.eeTarifa2Demanda1 = eeTarifa2Demanda1;
    }

    @Column(name = "EE_TARIFA2_DEMANDA2", length = 50)
    public String getEeTarifa2Demanda2() {
        return this.eeTarifa2Demanda2;
    }

    public void setEeTarifa2Demanda2(String eeTarifa2Demanda2) {
        this.eeTarifa2Demanda2 = eeTarifa2Demanda2;
    }

    @Column(name = "EE_TARIFA2_DEMANDA3", length = 50)
    public String getEeTarifa2Demanda3() {
        return this.eeTarifa2Demanda3;
    }

    public void setEeTarifa2Demanda3(String eeTarifa2Demanda3) {
        this.eeTarifa2Demanda3 = eeTarifa2Demanda3;
    }

    @Column(name = "EE_TARIFA2_DEMANDA4", length = 50)
    public String getEeTarifa2Demanda4() {
        return this.eeTarifa2Demanda4;
    }

    public void setEeTarifa2Demanda4(String eeTarifa2Demanda4) {
        this.eeTarifa2Demanda4 = eeTarifa2Demanda4;
    }

    @Column(name = "EE_TARIFA2_CONSUMO1", length = 50)
    public String getEeTarifa2Consumo1() {
        return this.eeTarifa2Consumo1;
    }

    public void setEeTarifa2Consumo1(String eeTarifa2Consumo1) {
        this.eeTarifa2Consumo1 = eeTarifa2Consumo1;
    }

    @Column(name = "EE_TARIFA2_CONSUMO2", length = 50)
    public String getEeTarifa2Consumo2() {
        return this.eeTarifa2Consumo2;
    }

    public void setEeTarifa2Consumo2(String eeTarifa2Consumo2) {
        this.eeTarifa2Consumo2 = eeTarifa2Consumo2;
    }

    @Column(name = "EE_TARIFA2_CONSUMO3", length = 50)
    public String getEeTarifa2Consumo3() {
        return this.eeTarifa2Consumo3;
    }

    public void setEeTarifa2Consumo3(String eeTarifa2Consumo3) {
        this.eeTarifa2Consumo3 = eeTarifa2Consumo3;
    }

    @Column(name = "EE_TARIFA2_CONSUMO4", length = 50)
    public String getEeTarifa2Consumo4() {
        return this.eeTarifa2Consumo4;
    }

    public void setEeTarifa2Consumo4(String eeTarifa2Consumo4) {
        this.eeTarifa2Consumo4 = eeTarifa2Consumo4;
    }

    @Column(name = "EE_TARIFA2_DT_INI_CONTRATO", length = 50)
    public String getEeTarifa2DtIniContrato() {
        return this.eeTarifa2DtIniContrato;
    }

    public void setEeTarifa2DtIniContrato(String eeTarifa2DtIniContrato) {
        this.eeTarifa2DtIniContrato = eeTarifa2DtIniContrato;
    }

    @Column(name = "EE_TARIFA2_VALIDADE", length = 50)
    public String getEeTarifa2Validade() {
        return this.eeTarifa2Validade;
    }

    public void setEeTarifa2Validade(String eeTarifa2Validade) {
        this.eeTarifa2Validade = eeTarifa2Validade;
    }

    /**
     * Tarifa3 block, the last of the three. Adding a fourth block would need new fields,
     * getter/setter pairs and constructor parameters.
     */
    @Column(name = "EE_TARIFA3_DEMANDA1", length = 50)
    public String getEeTarifa3Demanda1() {
        return this.eeTarifa3Demanda1;
    }

    public void setEeTarifa3Demanda1(String eeTarifa3Demanda1) {
        this.eeTarifa3Demanda1 = eeTarifa3Demanda1;
    }

    @Column(name = "EE_TARIFA3_DEMANDA2", length = 50)
    public String getEeTarifa3Demanda2() {
        return this.eeTarifa3Demanda2;
    }

    public void setEeTarifa3Demanda2(String eeTarifa3Demanda2) {
        this.eeTarifa3Demanda2 = eeTarifa3Demanda2;
    }

    @Column(name = "EE_TARIFA3_DEMANDA3", length = 50)
    public String getEeTarifa3Demanda3() {
        return this.eeTarifa3Demanda3;
    }

    public void setEeTarifa3Demanda3(String eeTarifa3Demanda3) {
        this.eeTarifa3Demanda3 = eeTarifa3Demanda3;
    }

    @Column(name = "EE_TARIFA3_DEMANDA4", length = 50)
    public String getEeTarifa3Demanda4() {
        return this.eeTarifa3Demanda4;
    }

    public void setEeTarifa3Demanda4(String eeTarifa3Demanda4) {
        this.eeTarifa3Demanda4 = eeTarifa3Demanda4;
    }

    @Column(name = "EE_TARIFA3_CONSUMO1", length = 50)
    public String getEeTarifa3Consumo1() {
        return this.eeTarifa3Consumo1;
    }

    public void setEeTarifa3Consumo1(String eeTarifa3Consumo1) {
        this.eeTarifa3Consumo1 = eeTarifa3Consumo1;
    }

    @Column(name = "EE_TARIFA3_CONSUMO2", length = 50)
    public String getEeTarifa3Consumo2() {
        return this.eeTarifa3Consumo2;
    }

    public void setEeTarifa3Consumo2(String eeTarifa3Consumo2) {
        this.eeTarifa3Consumo2 = eeTarifa3Consumo2;
    }

    @Column(name = "EE_TARIFA3_CONSUMO3", length = 50)
    public String getEeTarifa3Consumo3() {
        return this.eeTarifa3Consumo3;
    }

    public void setEeTarifa3Consumo3(String eeTarifa3Consumo3) {
        this.eeTarifa3Consumo3 = eeTarifa3Consumo3;
    }

    @Column(name = "EE_TARIFA3_CONSUMO4", length = 50)
    public String getEeTarifa3Consumo4() {
        return this.eeTarifa3Consumo4;
    }

    public void setEeTarifa3Consumo4(String eeTarifa3Consumo4) {
        this.eeTarifa3Consumo4 = eeTarifa3Consumo4;
    }

    @Column(name = "EE_TARIFA3_DT_INI_CONTRATO", length = 50)
    public String getEeTarifa3DtIniContrato() {
        return this.eeTarifa3DtIniContrato;
    }

    public void setEeTarifa3DtIniContrato(String eeTarifa3DtIniContrato) {
        this.eeTarifa3DtIniContrato = eeTarifa3DtIniContrato;
    }

    @Column(name = "EE_TARIFA3_VALIDADE", length = 50)
    public String getEeTarifa3Validade() {
        return this.eeTarifa3Validade;
    }

    public void setEeTarifa3Validade(String eeTarifa3Validade) {
        this.eeTarifa3Validade = eeTarifa3Validade;
    }

    /**
     * Start of the AG group. The client code allows 100 characters, like EE_COD_CLIENTE.
     */
    @Column(name = "AG_COD_CLIENTE", length = 100)
    public String getAgCodCliente() {
        return this.agCodCliente;
    }

    public void setAgCodCliente(String agCodCliente) {
        this.agCodCliente = agCodCliente;
    }

    /**
     * The only AG column limited to 50 characters. The rest of the group allows 100.
     */
    @Column(name = "AG_HIDROMETRO", length = 50)
    public String getAgHidrometro() {
        return this.agHidrometro;
    }

    public void setAgHidrometro(String agHidrometro) {
        this.agHidrometro = agHidrometro;
    }

    /**
     * Consumo for the AG group is stored as text of up to 100 characters, unlike the 50-character
     * Consumo columns of the EE Tarifa blocks.
     */
    @Column(name = "AG_CONSUMO", length = 100)
    public String getAgConsumo() {
        return this.agConsumo;
    }

    public void setAgConsumo(String agConsumo) {
        this.agConsumo = agConsumo;
    }

    /**
     * The superior and inferior columns are independent text values, and no relation between them
     * is enforced here.
     */
    @Column(name = "AG_RESERVATORIO_SUPERIOR", length = 100)
    public String getAgReservatorioSuperior() {
        return this.agReservatorioSuperior;
    }

    public void setAgReservatorioSuperior(String agReservatorioSuperior) {
        this.agReservatorioSuperior = agReservatorioSuperior;
    }

    @Column(name = "AG_RESERVATORIO_INFERIOR", length = 100)
    public String getAgReservatorioInferior() {
        return this.agReservatorioInferior;
    }

    public void setAgReservatorioInferior(String agReservatorioInferior) {
        this.agReservatorioInferior = agReservatorioInferior;
    }

    /**
     * Start of the GA group, also with a 100-character client code.
     */
    @Column(name = "GA_COD_CLIENTE", length = 100)
    public String getGaCodCliente() {
        return this.gaCodCliente;
    }

    public void setGaCodCliente(String gaCodCliente) {
        this.gaCodCliente = gaCodCliente;
    }

    /**
     * Free text up to 100 characters. The set of allowed values is not constrained by this
     * mapping.
     */
    @Column(name = "GA_TIPO", length = 100)
    public String getGaTipo() {
        return this.gaTipo;
    }

    public void setGaTipo(String gaTipo) {
        this.gaTipo = gaTipo;
    }

    /**
     * Quantity kept as text. Callers converting it to a number must handle null, empty and
     * non-numeric values themselves.
     */
    @Column(name = "GA_QUANTIDADE", length = 100)
    public String getGaQuantidade() {
        return this.gaQuantidade;
    }

    /**
     * Last setter of the entity. Like every other setter it stores the argument as given,
     * including null.
     */
    public void setGaQuantidade(String gaQuantidade) {
        this.gaQuantidade = gaQuantidade;
    }
}
