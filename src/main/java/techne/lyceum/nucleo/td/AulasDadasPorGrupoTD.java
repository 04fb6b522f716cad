package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

/**
 * Getters cast on read. A value stored under one of these keys with a different type throws
 * ClassCastException when it is read.
 */
public class AulasDadasPorGrupoTD extends DTOBase
{
	
	
	
	public AulasDadasPorGrupoTD(){
	}

	/**
	 * @return the codGrupoDeFrequencia
	 */
	public String getCodGrupoDeFrequencia() {
		return (String)this.get("codGrupoDeFrequencia");
	}

	/**
	 * @param codGrupoDeFrequencia the codGrupoDeFrequencia to set
	 */
	public void setCodGrupoDeFrequencia(String codGrupoDeFrequencia) {
		this.put("codGrupoDeFrequencia",codGrupoDeFrequencia);
	}

	/**
	 * @return the disciplina
	 */
	public String getDisciplina() {
		return (String)this.get("disciplina");
	}

	/**
	 * @param disciplina the disciplina to set
	 */
	public void setDisciplina(String disciplina) {
		this.put("disciplina",disciplina);
	}

	/**
	 * @return the turma
	 */
	public String getTurma() {
		return (String)this.get("turma");
	}

	/**
	 * @param turma the turma to set
	 */
	public void setTurma(String turma) {
		this.put("turma",turma);
	}

	/**
	 * @return the ano
	 */
	public Short getAno() {
		return (Short)this.get("ano");
	}

	/**
	 * @param ano the ano to set
	 */
	public void setAno(Short ano) {
		this.put("ano",ano);
	}

	/**
	 * @return the periodo
	 */
	public Byte getPeriodo() {
		return (Byte)this.get("periodo");
	}

	/**
	 * @param periodo the periodo to set
	 */
	public void setPeriodo(Byte periodo) {
		this.put("periodo",periodo);
	}

	/**
	 * @return the qtdAulasDadas
	 */
	public BigDecimal getQtdAulasDadas() {
		// The lesson count is a BigDecimal, so fractional counts such as 1.5 can be held.
		return (BigDecimal)this.get("qtdAulasDadas");
	}

	/**
	 * @param qtdAulasDadas the qtdAulasDadas to set
	 */
	public void setQtdAulasDadas(BigDecimal qtdAulasDadas) {
		this.put("qtdAulasDadas",qtdAulasDadas);
	}

	
	public Boolean getOnLine(){
		// Reads through the inherited getBoolean instead of casting the way the other getters do.
		return this.getBoolean("onLine");
	}
	
	public void setOnLine(Boolean onLine){
		this.put("onLine",onLine);
	}

	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return this.getString("descricao");
	}

	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.put("descricao",descricao);
	}
	
	@Override
	public String toString(){
		StringBuilder buffer = new StringBuilder("AulasDadasPorGrupoTD [getCodGrupoDeFrequencia()=");
		buffer.append(this.getCodGrupoDeFrequencia());
		buffer.append(", getQtdAulasDadas()=");
		buffer.append(this.getQtdAulasDadas());
		buffer.append("]");
		return buffer.toString();
	}
	
}
