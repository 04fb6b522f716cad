package techne.lyceum.nucleo.td;

/**
 * Values are kept in the inherited map under the keys "prova", "freq", "disciplina", "turma",
 * "ano" and "periodo".
 */
public class MapeamentoNotaDisciplinaExtensivaTD extends DTOBase {

	/**
	 * Construtor padrão da classe.
	 */
	public MapeamentoNotaDisciplinaExtensivaTD() {}
	
	/**
	 * Constrói uma instância da classe, inicializando-a com seus dados obrigatórios.
	 * 
	 * @param prova Código da grade da prova.
	 * @param freq Código da grade de freqüência.
	 * @param disciplina Disciplina.
	 * @param turma Turma.
	 * @param ano Ano letivo.
	 * @param periodo Período letivo.
	 */
	public MapeamentoNotaDisciplinaExtensivaTD(String prova, String freq,
			String disciplina, String turma, Short ano, Byte periodo) {
		// Goes through the setters so each value lands under the same key its getter reads.
		this.setProva(prova);
		this.setFreq(freq);
		this.setDisciplina(disciplina);
		this.setTurma(turma);
		this.setAno(ano);
		this.setPeriodo(periodo);
	}
	
	// Código da grade de prova
	
	public String getProva() {
		return getString("prova");
	}
	
	/**
	 * The key must stay "prova" in both this setter and its getter.
	 */
	public void setProva(String prova) {
		put("prova", prova);
	}

	// Código da grade de freqüência
	
	public String getFreq() {
		return getString("freq");
	}
	
	public void setFreq(String freq) {
		put("freq", freq);
	}

	// Disciplina
	
	public String getDisciplina() {
		return getString("disciplina");
	}
	
	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}
	
	// Turma
	
	public String getTurma() {
		return getString("turma");
	}
	
	public void setTurma(String turma) {
		put("turma", turma);
	}

	// Ano letivo
	
	public Short getAno() {
		return getShort("ano");
	}
	
	/**
	 * Store a Short, as getAno reads this key back as a Short.
	 */
	public void setAno(Short ano) {
		put("ano", ano);
	}
	
	// Período letivo
	
	public Byte getPeriodo() {
		return getByte("periodo");
	}
	
	public void setPeriodo(Byte periodo) {
		put("periodo", periodo);
	}
	
}
