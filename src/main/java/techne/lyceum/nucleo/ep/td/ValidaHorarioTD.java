/*
 * Carries a Boolean result plus a message; fields are package-visible, and the no-argument
 * constructor leaves both null, so unboxing valido can throw.
 */
package techne.lyceum.nucleo.ep.td;

public class ValidaHorarioTD {
	Boolean valido;
	String msg;
	public ValidaHorarioTD(Boolean valido, String msg)
	{
		this.valido = valido;
		this.msg = msg;
	}
	
	public ValidaHorarioTD()
	{
		
	}
	
	public Boolean getValido() {
		return valido;
	}
	public String getMsg() {
		return msg;
	}
	public void setValido(Boolean valido) {
		this.valido = valido;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
