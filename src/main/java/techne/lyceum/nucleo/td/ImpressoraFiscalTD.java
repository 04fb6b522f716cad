package techne.lyceum.nucleo.td;

/**
 * Descrição: TD utilizada para tranferência de parâmetros para um comando a ser
 * executado na <i>Impressora Fiscal</i>
 * 
 */
public class ImpressoraFiscalTD {
	
	/**
	 * All fields start null. Nothing here requires any of them before the object is handed on.
	 */
	private String maquina;
	private String codImpFiscal;
	private String porta;
	private String comando;
	/**
	 * valida is a Boolean rather than a boolean, so it can be null, and unboxing it in a condition
	 * would throw NullPointerException.
	 */
	private Boolean valida;
	/**
	 * vias is also a wrapper, so the copy count may be null as well as a number.
	 */
	private Short vias;
	private String msg;

	/**
	 * @return String com o nome da máquina
	 */
	public String getMaquina() {
		return maquina;
	}
	/**
	 * @return String
	 */
	public String getCodImpFiscal() {
		return codImpFiscal;
	}
	/**
	 * @return String
	 */
	public String getPorta() {
		return porta;
	}
	/**
	 * @return String
	 */
	public String getComando() {
		return comando;
	}
	/**
	 * @return Boolean
	 */
	public Boolean getValida() {
		return valida;
	}
	/**
	 * @return Short
	 */
	public Short getVias() {
		return vias;
	}

	public void setMaquina(String string) {
		maquina = string;
	}
	
	public void setCodImpFiscal(String string) {
		codImpFiscal = string;
	}
	public void setPorta(String string) {
		porta = string;
	}
	public void setComando(String string) {
		comando = string;
	}
	public void setValida(Boolean valida) {
		this.valida = valida;
	}
	public void setVias(Short vias) {
		this.vias = vias;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String string) {
		msg = string;
	}

}
