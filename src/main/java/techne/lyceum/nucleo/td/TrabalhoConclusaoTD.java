/*
 * Carries the data of a final course work as a mutable bean: one private field per value, each
 * with a plain getter and setter, and no checks or derived values. Wrapper types such as Boolean,
 * Short and Long let every scalar stay null, which means not filled. The two lists of areas and
 * sponsors start as empty ArrayLists, so callers can add items through the getters without setting
 * a list first. Setters keep the references they receive, so lists and Date objects are shared
 * with the caller rather than copied.
 */
package techne.lyceum.nucleo.td;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TD utilizado para GRAVACAO do TCC: areas de conhecimento, patrocinadores e
 * dados do proprio trabalho como palavras chave, projeto, etc.
 */
public class TrabalhoConclusaoTD {

	/**
	 * Identifies the student and is stored separately from infoAluno, which setInfoAluno fills
	 * with a value its parameter calls nome.
	 */
	private String codAluno;
	
	private String infoAluno;
	private String projeto;
	private String respProjeto;
	/**
	 * refBiblioVol is a Short, so it must fit in -32768 to 32767, while refBiblioPags uses a Long.
	 */
	private Short refBiblioVol;
	private Long refBiblioPags;
	private String palavrasChave;
	/**
	 * These four Boolean flags each have three states: true, false, or null when never set.
	 * Unboxing a null flag to boolean throws NullPointerException.
	 */
	private Boolean divulgAutorizada;
	private Boolean exigeNaoDivulga;
	private Boolean exigeContrato;
	private Boolean outro;
	private String justificativa;
	private String resumo;

	private String vincEmpregaticio;
	private String expecAtuacao;
	private String tipoEmpresa;
	private Boolean areaIgual;
	/**
	 * Date is mutable and the setters keep the given object, so changing that object afterwards
	 * also changes this holder.
	 */
	private Date dataEntrega;
	private Date dataAceite;
	private Long numeroProtocolo;
	private Long idTempImagemTrabalho;
	private String tituloTrabalho;
	
	/**
	 * Initialized empty, so getAreas returns null only after setAreas is passed null.
	 */
	private List<AreaTrabalhoConclusaoTD> areas = new ArrayList<AreaTrabalhoConclusaoTD>();
	private List<PatrocinadoresTD> patrocinadores = new ArrayList<PatrocinadoresTD>();

	/**
	 * Retorna informacoes do aluno para exibicao.
	 */
	public String getInfoAluno() {
		return this.infoAluno;
	}

	public void setInfoAluno(String nome) {
		this.infoAluno = nome;
	}
	
	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getProjeto() {
		return this.projeto;
	}

	public void setProjeto(String projeto) {
		this.projeto = projeto;
	}

	public String getRespProjeto() {
		return this.respProjeto;
	}

	public void setRespProjeto(String respProjeto) {
		this.respProjeto = respProjeto;
	}

	public Short getRefBiblioVol() {
		return this.refBiblioVol;
	}

	public void setRefBiblioVol(Short refBiblioVol) {
		this.refBiblioVol = refBiblioVol;
	}

	public Long getRefBiblioPags() {
		return this.refBiblioPags;
	}

	public void setRefBiblioPags(Long refBiblioPags) {
		this.refBiblioPags = refBiblioPags;
	}

	public String getPalavrasChave() {
		return this.palavrasChave;
	}

	public void setPalavrasChave(String palavrasChave) {
		this.palavrasChave = palavrasChave;
	}

	public Boolean getDivulgAutorizada() {
		return this.divulgAutorizada;
	}

	public void setDivulgAutorizada(Boolean divulgAutorizada) {
		this.divulgAutorizada = divulgAutorizada;
	}

	public Boolean getExigeNaoDivulga() {
		return this.exigeNaoDivulga;
	}

	public void setExigeNaoDivulga(Boolean exigeNaoDivulga) {
		this.exigeNaoDivulga = exigeNaoDivulga;
	}

	public Boolean getExigeContrato() {
		return this.exigeContrato;
	}

	public void setExigeContrato(Boolean exigeContrato) {
		this.exigeContrato = exigeContrato;
	}

	public Boolean getOutro() {
		return this.outro;
	}

	public void setOutro(Boolean outro) {
		this.outro = outro;
	}

	public String getJustificativa() {
		return this.justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public String getResumo() {
		return this.resumo;
	}

	public void setResumo(String resumo) {
		this.resumo = resumo;
	}

	public String getVincEmpregaticio() {
		return this.vincEmpregaticio;
	}

	public void setVincEmpregaticio(String vincEmpregaticio) {
		this.vincEmpregaticio = vincEmpregaticio;
	}

	public String getExpecAtuacao() {
		return this.expecAtuacao;
	}

	public void setExpecAtuacao(String expecAtuacao) {
		this.expecAtuacao = expecAtuacao;
	}

	public String getTipoEmpresa() {
		return this.tipoEmpresa;
	}

	public void setTipoEmpresa(String tipoEmpresa) {
		this.tipoEmpresa = tipoEmpresa;
	}

	public Boolean getAreaIgual() {
		return this.areaIgual;
	}

	public void setAreaIgual(Boolean areaIgual) {
		this.areaIgual = areaIgual;
	}

	public Date getDataEntrega() {
		return this.dataEntrega;
	}

	public void setDataEntrega(Date dataEntrega) {
		this.dataEntrega = dataEntrega;
	}

	public Date getDataAceite() {
		return this.dataAceite;
	}

	public void setDataAceite(Date dataAceite) {
		this.dataAceite = dataAceite;
	}

	public Long getNumeroProtocolo() {
		return this.numeroProtocolo;
	}

	public void setNumeroProtocolo(Long numeroProtocolo) {
		this.numeroProtocolo = numeroProtocolo;
	}

	/**
	 * Returns the live list, not a copy, so adding to it adds to this object.
	 */
	public List<AreaTrabalhoConclusaoTD> getAreas() {
		return this.areas;
	}

	/**
	 * Replaces the list with the caller's reference; passing null makes getAreas return null
	 * afterwards.
	 */
	public void setAreas(List<AreaTrabalhoConclusaoTD> areas) {
		this.areas = areas;
	}

	public List<PatrocinadoresTD> getPatrocinadores() {
		return this.patrocinadores;
	}

	/**
	 * Follows the same rules as areas: getPatrocinadores returns the stored list, and this setter
	 * stores the caller's list, null included.
	 */
	public void setPatrocinadores(List<PatrocinadoresTD> patrocinadores) {
		this.patrocinadores = patrocinadores;
	}

	public Long getIdTempImagemTrabalho() {
		return idTempImagemTrabalho;
	}

	public void setIdTempImagemTrabalho(Long idTempImagemTrabalho) {
		this.idTempImagemTrabalho = idTempImagemTrabalho;
	}

	public String getTituloTrabalho() {
		return tituloTrabalho;
	}

	public void setTituloTrabalho(String tituloTrabalho) {
		this.tituloTrabalho = tituloTrabalho;
	}

}
