package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The persistent class for the LY_FICHA_MEDICA database table.
 */
@Entity
@Table(name = "LY_FICHA_MEDICA")
public class FichaMedica implements Serializable {

	/** Serial id. */
	private static final long serialVersionUID = 1L;

	/** Id de FichaMedica. */
	private FichaMedicaId id;

	/** Pessoa. */
	private Pessoa pessoa;

	/** Plano de saude. */
	private String planoSaude;

	/** Manifestacao alergica. */
	private String manifestacaoAlergica;

	/** Procedimentos em caso de alergia. */
	private String procedimentosAlergia;

	/** Problemas cronicos. */
	private String problemasCronicos;

	/** Analgesico. */
	private String analgesico;

	/** Dosagem do analgesico. */
	private String dosagemAnalgesico;

	/** Tipo sanguineo. */
	private String tipoSanguineo;

	/** Fator Rh. */
	private String fatorRh;

	/** Tratamento. */
	private String tratamento;

	/** Medicamento. */
	private String medicamento;

	/** Nome contato de emergencia. */
	private String contatoEmergencia;

	/** Telefone de emergencia 1. */
	private String telefoneEmergencia1;

	/** Telefone de emergencia 2. */
	private String telefoneEmergencia2;

	/** Hospital. */
	private String hospital;

	/** Recomendacoes. */
	private String recomendacoes;

	/** Constructor padrao. */
	public FichaMedica() {
	}

	/** Construtor de FichaMedica.
	 * @param id Id de FichaMedica.
	 * @param pessoa Pessoa.
	 */
	public FichaMedica(FichaMedicaId id, Pessoa pessoa) {
		// Only the key and the person are set, so every other field stays null, which its nullable
		// column accepts. The pessoa passed in must be the one whose key is in id, because only
		// the id writes PESSOA.
		this.id = id;
		this.pessoa = pessoa;
	}

	/** Construtor de FichaMedica.
	 * @param id Id de FichaMedica.
	 * @param pessoa Pessoa.
	 * @param planoSaude Plano de saude.
	 * @param manifestacaoAlergica Manifestacao alergica.
	 * @param procedimentosAlergia Procedimentos em caso de alergia.
	 * @param problemasCronicos Problemas cronicos.
	 * @param analgesico Nome do analgesico.
	 * @param dosagemAnalgesico Dosagem do analgesico.
	 * @param tipoSanguineo Tipo sanguineo.
	 * @param fatorRh Fator Rh.
	 * @param tratamento Tratamento.
	 * @param medicamento Nome do medicamento.
	 * @param contatoEmergencia Contato de emergencia.
	 * @param telefoneEmergencia1 Telefone de emergencia 1.
	 * @param telefoneEmergencia2 Telefone de emergencia 2.
	 * @param hospital Hospital.
	 * @param recomendacoes Recomendacoes.
	 */
	public FichaMedica(FichaMedicaId id, Pessoa pessoa, String planoSaude,
			String manifestacaoAlergica, String procedimentosAlergia,
			String problemasCronicos, String analgesico,
			String dosagemAnalgesico, String tipoSanguineo, String fatorRh,
			String tratamento, String medicamento, String contatoEmergencia,
			String telefoneEmergencia1, String telefoneEmergencia2,
			String hospital, String recomendacoes) {
		// Fields are stored as given, with no length check here. The column definitions allow 2000
		// characters for the free-text fields, 15 for blood type and Rh factor, and 30 for each
		// phone.
		this.id = id;
		this.pessoa = pessoa;
		this.planoSaude = planoSaude;
		this.manifestacaoAlergica = manifestacaoAlergica;
		this.procedimentosAlergia = procedimentosAlergia;
		this.problemasCronicos = problemasCronicos;
		this.analgesico = analgesico;
		this.dosagemAnalgesico = dosagemAnalgesico;
		this.tipoSanguineo = tipoSanguineo;
		this.fatorRh = fatorRh;
		this.tratamento = tratamento;
		this.medicamento = medicamento;
		this.contatoEmergencia = contatoEmergencia;
		this.telefoneEmergencia1 = telefoneEmergencia1;
		this.telefoneEmergencia2 = telefoneEmergencia2;
		this.hospital = hospital;
		this.recomendacoes = recomendacoes;
	}

	/** Recupera Id de FichaMedica.
	 * @return id de FichaMedica.
	 */
	@EmbeddedId()
	@AttributeOverrides(value = { @AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "ficha", column = @Column(name = "FICHA", nullable = false, precision = 10, scale = 0))})
	public FichaMedicaId getId() {
		// The overrides map pessoa to PESSOA and ficha to FICHA, both NUMBER(10,0) not null.
		// PESSOA is written from this key, not from the pessoa association.
		return this.id;
	}

	/** Modifica o Id. de FichaMedica.
	 * @param id Id de FichaMedica.
	 */
	public void setId(FichaMedicaId id) {
		// Replacing the key changes the PESSOA value that gets written. Keep it matching the key
		// of the Pessoa held in pessoa, or the loaded association and the stored row disagree.
		this.id = id;
	}

	/** Recupera Pessoa.
	 * @return pessoa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		// PESSOA is shared with the embedded key, so this join is insertable=false and
		// updatable=false. Without that, two attributes would write the same column. Being lazy,
		// the Pessoa may be loaded only on first access, which needs an open persistence context.
		return this.pessoa;
	}

	/** Modifica Pessoa.
	 * @param pessoa Pessoa.
	 */
	public void setPessoa(Pessoa pessoa) {
		// Changing the association alone does not move the row to another person. The stored
		// PESSOA always comes from id.getPessoa().
		this.pessoa = pessoa;
	}

	/** Recupera Plano de saude.
	 * @return planoSaude Plano de saude.
	 */
	@Column(name = "PLANO_SAUDE", length = 2000)
	public String getPlanoSaude() {
		return this.planoSaude;
	}

	/** Modifica Plano de saude.
	 * @param planoSaude Plano de saude.
	 */
	public void setPlanoSaude(String planoSaude) {
		this.planoSaude = planoSaude;
	}

	/** Recupera Manifestacao alergica.
	 * @return manifestacaoAlergica Manifestacao alergica.
	 */
	@Column(name = "MANIFESTACAO_ALERGICA", length = 2000)
	public String getManifestacaoAlergica() {
		return this.manifestacaoAlergica;
	}

	/** Modifica Manifestacao alergica.
	 * @param manifestacaoAlergica Manifestacao alergica.
	 */
	public void setManifestacaoAlergica(String manifestacaoAlergica) {
		this.manifestacaoAlergica = manifestacaoAlergica;
	}

	/** Recupera Procedimentos em caso de alergia.
	 * @return procedimentosAlergia Procedimentos em caso de alergia.
	 */
	@Column(name = "PROCEDIMENTOS_ALERGIA", length = 2000)
	public String getProcedimentosAlergia() {
		return this.procedimentosAlergia;
	}

	/** Modifica Procedimentos em caso de alergia.
	 * @param procedimentosAlergia Procedimentos em caso de alergia.
	 */
	public void setProcedimentosAlergia(String procedimentosAlergia) {
		this.procedimentosAlergia = procedimentosAlergia;
	}

	/** Recupera Problemas cronicos.
	 * @return problemasCronicos Problemas cronicos.
	 */
	@Column(name = "PROBLEMAS_CRONICOS", length = 2000)
	public String getProblemasCronicos() {
		return this.problemasCronicos;
	}

	/** Modifica Problemas cronicos.
	 * @param problemasCronicos Problemas cronicos.
	 */
	public void setProblemasCronicos(String problemasCronicos) {
		this.problemasCronicos = problemasCronicos;
	}

	/** Recupera Analgesico.
	 * @return analgesico Analgesico.
	 */
	@Column(name = "ANALGESICO", length = 2000)
	public String getAnalgesico() {
		return this.analgesico;
	}

	/** Modifica Analgesico.
	 * @param analgesico Analgesico.
	 */
	public void setAnalgesico(String analgesico) {
		this.analgesico = analgesico;
	}

	/** Recupera Dosagem do analgesico.
	 * @return dosagemAnalgesico Dosagem do analgesico.
	 */
	@Column(name = "DOSAGEM_ANALGESICO", length = 2000)
	public String getDosagemAnalgesico() {
		return this.dosagemAnalgesico;
	}

	/** Modifica Dosagem do analgesico.
	 * @param dosagemAnalgesico Dosagem do analgesico.
	 */
	public void setDosagemAnalgesico(String dosagemAnalgesico) {
		this.dosagemAnalgesico = dosagemAnalgesico;
	}

	/** Recupera Tipo sanguineo.
	 * @return tipoSanguineo Tipo sanguineo.
	 */
	@Column(name = "TIPO_SANGUINEO", length = 15)
	public String getTipoSanguineo() {
		// Blood type and Rh factor are free strings of up to 15 characters, and no set of values
		// is enforced here.
		return this.tipoSanguineo;
	}

	/** Modifica Tipo sanguineo.
	 * @param tipoSanguineo Tipo sanguineo.
	 */
	public void setTipoSanguineo(String tipoSanguineo) {
		this.tipoSanguineo = tipoSanguineo;
	}

	/** Recupera Fator Rh.
	 * @return fatorRh Fator Rh.
	 */
	@Column(name = "FATOR_RH", length = 15)
	public String getFatorRh() {
		return this.fatorRh;
	}

	/** Modifica Fator Rh.
	 * @param fatorRh Fator Rh.
	 */
	public void setFatorRh(String fatorRh) {
		this.fatorRh = fatorRh;
	}

	/** Recupera Tratamento.
	 * @return tratamento Tratamento.
	 */
	@Column(name = "TRATAMENTO", length = 2000)
	public String getTratamento() {
		return this.tratamento;
	}

	/** Modifica Tratamento.
	 * @param tratamento Tratamento.
	 */
	public void setTratamento(String tratamento) {
		this.tratamento = tratamento;
	}

	/** Recupera Nome do medicamento.
	 * @return medicamento Nome do medicamento.
	 */
	@Column(name = "MEDICAMENTO", length = 2000)
	public String getMedicamento() {
		return this.medicamento;
	}

	/** Modifica Nome do medicamento.
	 * @param medicamento Nome do medicamento.
	 */
	public void setMedicamento(String medicamento) {
		this.medicamento = medicamento;
	}

	/** Recupera Contato de emergencia.
	 * @return contatoEmergencia Contato de emergencia.
	 */
	@Column(name = "CONTATO_EMERGENCIA", length = 2000)
	public String getContatoEmergencia() {
		return this.contatoEmergencia;
	}

	/** Modifica Contato de emergencia.
	 * @param contatoEmergencia Contato de emergencia.
	 */
	public void setContatoEmergencia(String contatoEmergencia) {
		this.contatoEmergencia = contatoEmergencia;
	}

	/** Recupera Telefone de emergencia 1.
	 * @return telefoneEmergencia1 Telefone de emergencia 1.
	 */
	@Column(name = "TELEFONE_1", length = 30)
	public String getTelefoneEmergencia1() {
		// Phones are kept as text of up to 30 characters, so formatting characters and leading
		// zeros are preserved.
		return this.telefoneEmergencia1;
	}

	/** Modifica Telefone de emergencia 1.
	 * @param telefoneEmergencia1 Telefone de emergencia 1.
	 */
	public void setTelefoneEmergencia1(String telefoneEmergencia1) {
		this.telefoneEmergencia1 = telefoneEmergencia1;
	}

	/** Recupera Telefone de emergencia 2.
	 * @return telefoneEmergencia2 Telefone de emergencia 2.
	 */
	@Column(name = "TELEFONE_2", length = 30)
	public String getTelefoneEmergencia2() {
		return this.telefoneEmergencia2;
	}

	/** Modifica Telefone de emergencia 2.
	 * @param telefoneEmergencia2 Telefone de emergencia 2.
	 */
	public void setTelefoneEmergencia2(String telefoneEmergencia2) {
		this.telefoneEmergencia2 = telefoneEmergencia2;
	}

	/** Recupera Hospital.
	 * @return hospital Hospital.
	 */
	@Column(name = "HOSPITAL", length = 2000)
	public String getHospital() {
		return this.hospital;
	}

	/** Modifica Hospital.
	 * @param hospital Hospital.
	 */
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	/** Recupera Recomendacoes.
	 * @return recomendacoes Recomendacoes.
	 */
	@Column(name = "RECOMENDACOES", length = 2000)
	public String getRecomendacoes() {
		return this.recomendacoes;
	}

	/** Modifica Recomendacoes.
	 * @param recomendacoes Recomendacoes.
	 */
	public void setRecomendacoes(String recomendacoes) {
		this.recomendacoes = recomendacoes;
	}
}
