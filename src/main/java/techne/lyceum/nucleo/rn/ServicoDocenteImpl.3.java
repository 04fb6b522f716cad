package techne.lyceum.nucleo.rn;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_pessoa_docente;
import techne.lyceum.nucleo.modelo.Docente;

/**
 * Registered under the bean name servicoDocente; anything that looks the service up by name
 * depends on this string.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {
	
	private Repositorio repositorio;

	/**
	 * Checks every field in the map against the stored docente and collects one message per
	 * differing field. All messages are thrown together, so the caller sees every rejected field
	 * at once, not only the first. The stored value is always on the left side of each comparison.
	 */
	private void verificaCamposImutaveisErgon(DataMap docenteMap, Long numFunc) {
		LyceumException lyceumException = new LyceumException();
		// The persisted docente loaded by numFunc is the reference; map values are compared only
		// to it, never to each other.
		Docente docenteOriginal = (Docente) repositorio.buscarPorId(numFunc, Docente.class);
		// Verifica valores imutaveis para docente
		if (docenteOriginal.getDepto() != null) {
			if (!docenteOriginal.getDepto().getId().getFaculdade().equals((String) docenteMap.get("depto.id.faculdade"))) {
				lyceumException.addMessage(MensagemLyceum
						.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Faculdade"));
			}
			if (!docenteOriginal.getDepto().getId().getDepto().equals((String) docenteMap.get("depto.id.depto"))) {
				lyceumException.addMessage(MensagemLyceum
						.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Código do Departamento"));
			}
		}
		if (!docenteOriginal.getAtivo().equals((String) docenteMap.get("ativo"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Ativo"));
		}
		if (!docenteOriginal.getNomeCompleto().equals((String) docenteMap.get("nomeCompleto"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Completo"));
		}
		if (!docenteOriginal.getNomeCompleto().equals((String) docenteMap.get("nomeAbreviado"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome Abreviado"));
		}
		if (!docenteOriginal.getEndereco().equals((String) docenteMap.get("endereco"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Endereço Residencial"));
		}
		if (!docenteOriginal.getEnderecoNumero().equals((String) docenteMap.get("enderecoNumero"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número do Endereço Residencial"));
		}
		if (!docenteOriginal.getEnderecoComplemento().equals((String) docenteMap.get("enderecoComplemento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Complemento do Endereço Residencial"));
		}
		if (!docenteOriginal.getBairro().equals((String) docenteMap.get("bairro"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Bairro do Endereço Residencial"));
		}
		if (!docenteOriginal.getMunicipio().equals((String) docenteMap.get("municipio"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Município do Endereço Residencial"));
		}
		if (!docenteOriginal.getCep().equals((String) docenteMap.get("cep"))) {
			lyceumException.addMessage(MensagemLyceum
					.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CEP do Endereço Residencial"));
		}
		if (!docenteOriginal.getTelefone().equals((String) docenteMap.get("telefone"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone"));
		}
		if (!docenteOriginal.getCpf().equals((String) docenteMap.get("cpf"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "CPF"));
		}
		if (!docenteOriginal.getTipoDocumento().equals((String) docenteMap.get("tipoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Tipo do Documento de Identificação"));
		}
		if (!docenteOriginal.getNumeroDocumento().equals((String) docenteMap.get("numeroDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número do Documento de Identificação"));
		}
		// This value is read through getDate, so it is compared as a date value rather than as the
		// raw map entry.
		if (!docenteOriginal.getDataExpedicaoDocumento().equals(docenteMap.getDate("dataExpedicaoDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Data de Expedição do Documento de Identificação"));
		}
		if (!docenteOriginal.getUfDocumento().equals(docenteMap.getString("ufDocumento"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"UF do Documento de Identificação"));
		}
		if (!docenteOriginal.getEmissorDocumento().equals((String) docenteMap.get("emissorDocumento"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
							"Órgão Emissor do Documento de Identificação"));
		}
		if (!docenteOriginal.getTelefoneComercial().equals((String) docenteMap.get("telefoneComercial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Telefone Comercial"));
		}
		if (!docenteOriginal.getEmailExterno().equals((String) docenteMap.get("emailExterno"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Externo"));
		}
		if (!docenteOriginal.getNumeroCarteiraProfissional()
				.equals((String) docenteMap.get("numeroCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Número da Carteira Profissional"));
		}
		if (!docenteOriginal.getSerieCarteiraProfissional().equals((String) docenteMap.get("serieCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"Série da Carteira Profissional"));
		}
		if (!docenteOriginal.getUfCarteiraProfissional().equals((String) docenteMap.get("ufCarteiraProfissional"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida",
					"UF da Carteira Profissional"));
		}
		if (!docenteOriginal.getCelular().equals((String) docenteMap.get("celular"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Celular"));
		}
		if (!docenteOriginal.getFaxResidencial().equals((String) docenteMap.get("faxResidencial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Residencial"));
		}
		if (!docenteOriginal.getFaxComercial().equals((String) docenteMap.get("faxComercial"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Fax Comercial"));
		}
		if (!docenteOriginal.getNomeEmpresa().equals((String) docenteMap.get("nomeEmpresa"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Nome da Empresa"));
		}
		if (!docenteOriginal.getEmailComercial().equals((String) docenteMap.get("emailComercial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Email Comercial"));
		}
		// equals on boxed numbers is type-sensitive (a Short never equals an Integer holding the
		// same number), which is why this value is read with getShort rather than get.
		if (!docenteOriginal.getBanco().equals(docenteMap.getShort("banco"))) {
			lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Banco"));
		}
		if (!docenteOriginal.getAgencia().equals(docenteMap.getString("agencia"))) {
			lyceumException
					.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Agência"));
		}
		if (!docenteOriginal.getContaBanco().equals(docenteMap.getString("contaBanco"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Conta do Banco"));
		}
		if (!docenteOriginal.getRazaoSocial().equals(docenteMap.getString("razaoSocial"))) {
			lyceumException.addMessage(
					MensagemLyceum.getReplace("aonline.infoPessoais.docente.alteracao.nao.permitida", "Razão Social"));
		}

		// Throws only when at least one field was flagged; with no differences the method returns
		// normally.
		if (!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
	}

	/**
	 * Runs the S_valida_pessoa_docente procedure with freshly created parameters and reads back
	 * p_valida. Only a non-null value other than "S" gives false. Both "S" and null give true, so
	 * a call that leaves p_valida unset behaves the same as "S".
	 */
	@Override
	public boolean validaPessoaDocenteObrigatoria() {
		S_valida_pessoa_docente.Params parsEP = new S_valida_pessoa_docente.Params();
		
		S_valida_pessoa_docente.execute(repositorio, parsEP);
		
		// The null check comes first so that an unset p_valida falls through to true instead of
		// being compared.
		if (parsEP.getP_valida() != null && !parsEP.getP_valida().equals("S")) {
			return false;
		}
		
		return true;
	}
}
