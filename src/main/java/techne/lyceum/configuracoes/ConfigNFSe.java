/*
 * Stores idCliente and chaveSecreta for the configuration named configGatewayNFSe.
 * getNomeIdCliente and getNomeChaveSecreta return those same key literals, so renaming a key means
 * changing both places.
 */
package techne.lyceum.configuracoes;

public class ConfigNFSe extends Configuracao {

	@Override
	public String getNomeConfiguracao() {
		return "configGatewayNFSe";
	}
	

	//Responsaveis métodos auxiliares.
	public String getNomeIdCliente(){
		return "idCliente";
	}
	
	public String getNomeChaveSecreta(){
		return "chaveSecreta";
	}
	
	
	public String getIdCliente(){
		return this.getString("idCliente");
	}
	
	public void setIdCliente(String idCliente){
		this.put("idCliente", idCliente);
	}
	
	public String getChaveSecreta() {
		return this.getString("chaveSecreta");
	}
	
	public void setChaveSecreta(String chaveSecreta){
		this.put("chaveSecreta", chaveSecreta);
	}
}
