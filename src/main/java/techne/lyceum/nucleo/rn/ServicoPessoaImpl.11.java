package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.modelo.Endereco;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.Telefone;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Person service. The private helpers copy one person's changed address and contact data onto
 * related people, the financial responsible record and the docente record.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa{
	
	private Repositorio repositorio;

	private ServicoDocente servicoDocente;

	private ServicoRelacionamento servicoRelacionamento;

	private ServicoOpcoes servicoOpcoes;

	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;

	private ServicoPessoaDAO servicoPessoaDAO;
	
	// Returns true if any home address field, the home phone or its DDD differs from the stored
	// row. Nulls count as empty and case is ignored, so "Rua A" vs "RUA A" and null vs "" both
	// count as unchanged. Fax, mobile and message phones are not compared.
	private Boolean alterouInformacoesDeEndereco(Ly_pessoa p){
		Validacoes.validarCampoObrigatorio(p, "Endereço Pessoa");
		Ly_pessoa pessoaAtual = repositorio.buscarPorId(p.getPessoa(), Ly_pessoa.class);

		String paisAtual = "";
		String logradouroAtual = "";
		String bairroAtual = "";
		String numeroAtual = "";
		String complementoAtual = "";
		String codMunicipioAtual = "";
		String cepAtual = "";
		String dddFoneAtual = "";
		String telefoneAtual = "";

		paisAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_pais());
		logradouroAtual = Formatador.vaziaSeNull(pessoaAtual.getEndereco());
		bairroAtual = Formatador.vaziaSeNull(pessoaAtual.getBairro());
		numeroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_num());
		complementoAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_compl());
		codMunicipioAtual = Formatador.vaziaSeNull(pessoaAtual.getEnd_municipio());
		cepAtual = Formatador.vaziaSeNull(pessoaAtual.getCep());
		dddFoneAtual = Formatador.vaziaSeNull(pessoaAtual.getDdd_fone());
		telefoneAtual = Formatador.vaziaSeNull(pessoaAtual.getFone());

		String pais = "";
		String logradouro = "";
		String bairro = "";
		String numero = "";
		String complemento = "";
		String codMunicipio = "";
		String cep = "";
		String dddFone = "";
		String telefone = "";

		pais =Formatador.vaziaSeNull(p.getEnd_pais());
		logradouro =Formatador.vaziaSeNull( p.getEndereco());
		bairro = Formatador.vaziaSeNull(p.getBairro());
		numero = Formatador.vaziaSeNull(p.getEnd_num());
		complemento = Formatador.vaziaSeNull(p.getEnd_compl());
		codMunicipio = Formatador.vaziaSeNull(p.getEnd_municipio());
		cep = Formatador.vaziaSeNull(p.getCep());
		dddFone = Formatador.vaziaSeNull(p.getDdd_fone());
		telefone = Formatador.vaziaSeNull(p.getFone());

		if (paisAtual.equalsIgnoreCase(pais)
				&& logradouroAtual.equalsIgnoreCase(logradouro)
				&& bairroAtual.equalsIgnoreCase(bairro)
				&& numeroAtual.equalsIgnoreCase(numero)
				&& complementoAtual.equalsIgnoreCase(complemento)
				&& codMunicipioAtual.equalsIgnoreCase(codMunicipio)
				&& cepAtual.equalsIgnoreCase(cep)
				&& telefoneAtual.equalsIgnoreCase(telefone)
				&& dddFoneAtual.equalsIgnoreCase(dddFone)) {
			return false;
		} else {
			return true;
		}
	}
	
	// Every related person receives the same Endereco and Telefone instances built here. Each one
	// is validated as a secretaria update before merge and flush. A failure stops the loop, and
	// people from earlier iterations have already been flushed.
	private void alterarEnderecoDasPessoasRelacionadas(Pessoa pessoaAlterada, String codUsuario){
		Endereco enderecoNovo = new Endereco();
		enderecoNovo.setBairro(pessoaAlterada.getEnderecoResidencial().getBairro());
		enderecoNovo.setCep(pessoaAlterada.getEnderecoResidencial().getCep());
		enderecoNovo.setCodMunicipio(pessoaAlterada.getEnderecoResidencial().getCodMunicipio());
		enderecoNovo.setComplemento(pessoaAlterada.getEnderecoResidencial().getComplemento());
		enderecoNovo.setLogradouro(pessoaAlterada.getEnderecoResidencial().getLogradouro());
		enderecoNovo.setNumero(pessoaAlterada.getEnderecoResidencial().getNumero());
		enderecoNovo.setPais(pessoaAlterada.getEnderecoResidencial().getPais());
		
		Telefone telefoneNovo = new Telefone();
		telefoneNovo.setNumeroCompleto(pessoaAlterada.getTelefoneResidencial().getNumeroCompleto());
		
		// "pessoa_papel" holds the related person's code, not the code of the person being
		// changed.
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getCodPessoa(), null, null);
		for (DataMap pessoaRelacionadaMap : relacionados) {
			BigDecimal codPessoaBd = pessoaRelacionadaMap.getBigDecimal("pessoa_papel");
			Pessoa pessoaRelacionada = repositorio.buscarPorId(codPessoaBd.longValue(), Pessoa.class);
			repositorio.detatch(pessoaRelacionada);
			pessoaRelacionada.setEnderecoResidencial(enderecoNovo);
			pessoaRelacionada.setTelefoneResidencial(telefoneNovo);
			pessoaRelacionada.setResponsavel(null);
			
			repositorio.detatch(pessoaRelacionada);
			
			try {
				validaPessoa(pessoaRelacionada, TipoValidacao.atualizacao, TipoAplicacao.secretaria, codUsuario);
			} catch (LyceumException e) {
				// The related person's name is put in front of the validation message, so the user
				// sees which relative was rejected.
				throw new LyceumException(MensagemLyceum.getReplace("secretaria.atendimento.alterarPessoa.alterarEnderecoRelacionados.excecao.na.validacao", pessoaRelacionada.getNomeCompleto()) + e.getMessage());
			}
			
			repositorio.merge(pessoaRelacionada);
			repositorio.flush();
		}
		
	}	
	
	// Unlike the Pessoa overload, this one also copies fax, mobile and message phones. The values
	// are copied as they are, so a null on the changed person clears that field on every relative.
	private void alterarEnderecoDasPessoasRelacionadas(Ly_pessoa pessoaAlterada) {
		String bairro = pessoaAlterada.getBairro();
		String cep = pessoaAlterada.getCep();
		String municipio = pessoaAlterada.getEnd_municipio();
		String complemento = pessoaAlterada.getEnd_compl();
		String endereco = pessoaAlterada.getEndereco();
		String numero = pessoaAlterada.getEnd_num();
		String pais = pessoaAlterada.getEnd_pais();
		String dddFone = pessoaAlterada.getDdd_fone();
		String telefone = pessoaAlterada.getFone();
		String dddFax = pessoaAlterada.getDdd_fax_res();
		String fax = pessoaAlterada.getFax_res();
		String dddCelular = pessoaAlterada.getDdd_fone_celular();
		String celular = pessoaAlterada.getCelular();
		String dddFoneRecado = pessoaAlterada.getDdd_fone_recado();
		String fone_recados = pessoaAlterada.getFone_recados();
	
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getPessoa(), null, null);
		for (DataMap pessoaRelacionadaMap : relacionados) {
			BigDecimal codPessoaBd = pessoaRelacionadaMap.getBigDecimal("pessoa_papel");
			Ly_pessoa pessoaRelacionadaOld = repositorio.buscarPorId(codPessoaBd.longValue(), Ly_pessoa.class);
			// A copy is built so the DAO gets both the stored row and the new values. putAll keeps
			// every column that is not overwritten below.
			Ly_pessoa pessoaRelacionada = new Ly_pessoa();
			pessoaRelacionada.putAll(pessoaRelacionadaOld);
			pessoaRelacionada.setBairro(bairro);
			pessoaRelacionada.setCep(cep);
			pessoaRelacionada.setEnd_municipio(municipio);
			pessoaRelacionada.setEnd_compl(complemento);
			pessoaRelacionada.setEndereco(endereco);
			pessoaRelacionada.setEnd_num(numero);
			pessoaRelacionada.setEnd_pais(pais);
			pessoaRelacionada.setDdd_fone(dddFone);
			pessoaRelacionada.setFone(telefone);
			pessoaRelacionada.setDdd_fax_res(dddFax);
			pessoaRelacionada.setFax_res(fax);
			pessoaRelacionada.setDdd_fone_celular(dddCelular);
			pessoaRelacionada.setCelular(celular);
			pessoaRelacionada.setDdd_fone_recado(dddFoneRecado);
			pessoaRelacionada.setFone_recados(fone_recados);
			
			servicoPessoaDAO.alterar(pessoaRelacionadaOld, pessoaRelacionada);	
		} 		
	}	
	
	// Throws when the person has no financial responsible. Street, number, municipality,
	// neighbourhood, complement and CEP are copied, and the person's CPF becomes the holder CPF.
	// Country and phone are not copied.
	private void alterarEnderecoECpfResponsavelFinanceiro(Pessoa pessoaAlterada, String codUsuario) {
		String codRespFinanceiro = servicoResponsavelFinanceiro.obterCodResponsavelFinanceiroPorCodPessoa(pessoaAlterada.getCodPessoa());
		if(Validacoes.ehNullOuVazio(codRespFinanceiro)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		Ly_resp_finan respFinan = repositorio.buscarPorId(codRespFinanceiro, Ly_resp_finan.class);

		// The entity is detached before the setters run, so the changes are saved only through
		// alterarResponsavelFinanceiro.
		repositorio.detatch(respFinan);

		respFinan.setEndereco(pessoaAlterada.getEnderecoResidencial().getLogradouro());
		respFinan.setEnd_num(pessoaAlterada.getEnderecoResidencial().getNumero());
		respFinan.setEnd_municipio(pessoaAlterada.getEnderecoResidencial().getCodMunicipio());
		respFinan.setBairro(pessoaAlterada.getEnderecoResidencial().getBairro());
		respFinan.setEnd_compl(pessoaAlterada.getEnderecoResidencial().getComplemento());
		respFinan.setCep(pessoaAlterada.getEnderecoResidencial().getCep());
		respFinan.setCpf_titular(pessoaAlterada.getCpf());
		DataMap respFinanMap = ConversorMapEntidade.entidadeParaMap(respFinan);
		servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanMap);
	}

	// Same copy as the Pessoa overload, taken from Ly_pessoa columns. Here the loaded entity is
	// changed without being detached first.
	private void alterarEnderecoECpfResponsavelFinanceiro(Ly_pessoa pessoaAlterada){
		String codRespFinanceiro = servicoResponsavelFinanceiro.obterCodResponsavelFinanceiroPorCodPessoa(pessoaAlterada.getPessoa());
		if(Validacoes.ehNullOuVazio(codRespFinanceiro)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		Ly_resp_finan respFinan = repositorio.buscarPorId(codRespFinanceiro, Ly_resp_finan.class);
		respFinan.setEndereco(pessoaAlterada.getEndereco());
		respFinan.setEnd_num(pessoaAlterada.getEnd_num());
		respFinan.setEnd_municipio(pessoaAlterada.getEnd_municipio());
		respFinan.setBairro(pessoaAlterada.getBairro());
		respFinan.setEnd_compl(pessoaAlterada.getEnd_compl());
		respFinan.setCep(pessoaAlterada.getCep());	
		respFinan.setCpf_titular(pessoaAlterada.getCpf());
		DataMap respFinanMap = ConversorMapEntidade.entidadeParaMap(respFinan);
		
		servicoResponsavelFinanceiro.alterarResponsavelFinanceiro(respFinanMap);
	}
	
	
	// Builds the map that servicoDocente.alterarDocente reads. The keys must match the names that
	// service expects, exactly as written.
	private void alterarDadosDocente(Ly_pessoa dadosPessoa, Long codDocente){
		DataMap docenteMap = new DataMap();
		docenteMap.put("numFunc", codDocente);
		docenteMap.put("nomeCompleto",dadosPessoa.getNome_compl());
		docenteMap.put("nomeAbreviado",dadosPessoa.getNome_abrev());
		docenteMap.put("dataNascimento",dadosPessoa.getDt_nasc());
		// getSexo() must not be null. Any value other than exactly "M", including "m", maps to
		// Feminino.
		docenteMap.put("sexo",dadosPessoa.getSexo().equals("M") ? SexoEnum.Masculino: SexoEnum.Feminino);
		docenteMap.put("estadoCivil",dadosPessoa.getEst_civil());
		docenteMap.put("endereco",dadosPessoa.getEndereco());
		docenteMap.put("enderecoNumero",dadosPessoa.getEnd_num());
		docenteMap.put("enderecoComplemento",dadosPessoa.getEnd_compl());
		docenteMap.put("bairro",dadosPessoa.getBairro());
		docenteMap.put("municipio",dadosPessoa.getEnd_municipio());
		docenteMap.put("cep",dadosPessoa.getCep());
		docenteMap.put("telefone",dadosPessoa.getFone());
		docenteMap.put("celular",dadosPessoa.getCelular());
		docenteMap.put("faxResidencial", dadosPessoa.getFax_res());
		docenteMap.put("paisResidencial",dadosPessoa.getPais_nasc());
		docenteMap.put("nomeEmpresa",dadosPessoa.getNome_empresa());
		docenteMap.put("enderecoEmpresa",dadosPessoa.getEndcom());
		docenteMap.put("enderecoEmpresaNumero",dadosPessoa.getEndcom_num());
		docenteMap.put("enderecoEmpresaComplemento",dadosPessoa.getEndcom_compl());
		docenteMap.put("enderecoEmpresaBairro",dadosPessoa.getEndcom_bairro());
		docenteMap.put("enderecoEmpresaCEP",dadosPessoa.getEndcom_cep());
		docenteMap.put("telefoneEmpresa",dadosPessoa.getFone_com());
		docenteMap.put("faxEmpresa",dadosPessoa.getFax());
		docenteMap.put("tipoDocumento",dadosPessoa.getRg_tipo());
		docenteMap.put("numeroDocumento",dadosPessoa.getRg_num());
		docenteMap.put("emissorDocumento",dadosPessoa.getRg_emissor());
		docenteMap.put("ufDocumento",dadosPessoa.getRg_uf());
		docenteMap.put("dataExpedicaoDocumento",dadosPessoa.getRg_dtexp());
		docenteMap.put("cpf",dadosPessoa.getCpf());
		docenteMap.put("numeroCarteiraProfissional",dadosPessoa.getCprof_num());
		docenteMap.put("serieCarteiraProfissional",dadosPessoa.getCprof_serie());
		docenteMap.put("dataExpedicaoCarteiraProfissional",dadosPessoa.getCprof_dtexp());
		docenteMap.put("ufCarteiraProfissional",dadosPessoa.getCprof_uf());
		docenteMap.put("emailInstuicaoDeEnsino",dadosPessoa.getMailbox());
		docenteMap.put("emailExterno",dadosPessoa.getE_mail());
		servicoDocente.alterarDocente(docenteMap);
	}
	
	// Returns the BloquearPessoa option read with null arguments, passed through unchanged. It may
	// be null if the option is not set.
	private Boolean naoPermiteAlterarCodPessoa(){
		Opcoes opcoesDaUnidade = servicoOpcoes.obtemOpcoes(null, null);
	
		return opcoesDaUnidade.getBloquearPessoa();
	}
	
	// Adds at most one message. Runs only when the person has relationships. The father's name is
	// checked first, so a mother's name change is reported only when the father's name is
	// unchanged. Names are compared ignoring case, with null taken as empty.
	private void podeAlterarNomePaiEMae(Pessoa pessoaAlterada, ArrayList<String> mensagens){
		Boolean possuiPaiRelacionado = Boolean.valueOf(false);
		Boolean possuiMaeRelacionado = Boolean.valueOf(false);
		
		List<DataMap> relacionados = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoaAlterada.getCodPessoa(), null, null);
		
		if(Validacoes.validarListaNaoNulaNemVazia(relacionados)){
			for (DataMap pessoaRelacionadaMap : relacionados) {
				String papelRelacionamento = pessoaRelacionadaMap.getString("papel");
				// papel must not be null here. The match is a case-sensitive substring test.
				if(papelRelacionamento.contains("pai")){
					possuiPaiRelacionado = Boolean.valueOf(true);
				}else if(papelRelacionamento.contains("mãe") || papelRelacionamento.contains("mae")){
					possuiMaeRelacionado = Boolean.valueOf(true);
				}
			} 
			Pessoa pessoaAtual = repositorio.buscarPorId(pessoaAlterada.getCodPessoa(), Pessoa.class);
			String nomePaiAtual = Formatador.vaziaSeNull(pessoaAtual.getNomePai());
			String nomeMaeAtual = Formatador.vaziaSeNull(pessoaAtual.getNomeMae());
			String nomePai = Formatador.vaziaSeNull(pessoaAlterada.getNomePai());
			String nomeMae = Formatador.vaziaSeNull(pessoaAlterada.getNomeMae());
			
			if(!nomePaiAtual.equalsIgnoreCase(nomePai)){
				mensagens.add(MensagemLyceum.get("secretaria.atendimento.alterarPessoa.alterarNomePai.nao.pode"));
			}else if(!nomeMaeAtual.equalsIgnoreCase(nomeMae)){
				mensagens.add(MensagemLyceum.get("secretaria.atendimento.alterarPessoa.alterarNomeMae.nao.pode"));
			}
		}
	}
	
	@Override
	public List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codPessoa, String codAluno) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		StringBuilder consulta = new StringBuilder(
				"select distinct "
						+ " a1.aluno, "
						+ "   a1.ano_ingresso, "
						+ "  a1.anoconcl_2g, "
						+ "   a1.curso, "
						+ "   a1.dt_ingresso, "
						+ "   a1.nome_compl, "
						+ " a1.nome_abrev, "
						+ "   a1.sit_aprov, "
						+ "   a1.pessoa, "
						+ "   a1.turno, "
						+ "   a1.curriculo, "
						+ " a1.serie, "
						+ "   a1.unidade_fisica, "
						+ "   a1.turma_pref, "
						+ "   a1.sit_aluno, "
						+ " u.nome_comp, "
						+ "  c.nome as nomecurso "
						+ " from "
						+ " ly_aluno a1 "
						+ " join ly_curso c on c.curso = a1.curso "
						+ " left join ly_unidade_fisica u "
						+ " on a1.unidade_fisica = u.unidade_fis "
						+ " where (select count(a2.aluno) as qtd "
						+ " from ly_aluno a2 where a2.aluno = a1.aluno "
						+ " group by a2.pessoa"
						+ " having count(a2.aluno) > 0) > 0 "
						+ " and a1.curso = c.curso "
						+ " and a1.pessoa = :codPessoa ");
		DataMap params = new DataMap();
		params.put("codPessoa", codPessoa);
		
		if(!Validacoes.ehNullOuVazio(codAluno)){
			consulta.append(" AND a1.ALUNO <> :codAluno ");
			params.put("codAluno", codAluno);
		}
		return repositorio.buscarSqlMap(consulta.toString(), params);		
	}
	/**
	 * Obtêm o Código da Pessoa pelo CPF.
	 * 
	 * @param cpf CPF da pessoa procurada
	 * @return Código da Pessoa. Null se não existir uma pessoa cadastrada com o CPF informado.
	 */
	@Override
	public Long obterCodigoPessoaPorCPF(String cpf) {
		if(cpf == null) {
			return null;
		}
		
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA WHERE CPF = :cpf ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cpf", cpf);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return itemMap == null ? null : itemMap.getLong("pessoa");
	}

	@Override
	public Long obterCodigoPessoaPorEmail(String email) {
		if(email == null) {
			return null;
		}
		
		String consulta = "SELECT PESSOA as pessoa FROM LY_PESSOA WHERE E_MAIL = :email ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("email", email);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		return itemMap == null ? null : itemMap.getLong("pessoa");
	}

	@Override
	public String obterCodigoAlunoPorCPF(String cpf) {
		if(cpf == null) {
			return "";
		}
		
		StringBuilder consultaObterCodigoAluno = new StringBuilder(
	            " SELECT "
	            + "  a.aluno "
	            + " FROM "
	            + "    ly_aluno a, ly_pessoa p "
	            + " WHERE "
	            + "   p.CPF = :cpf "
	            + " AND "
	            + "     a.PESSOA = p.PESSOA "
        );
		
		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("cpf", cpf);
		String codigoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaObterCodigoAluno.toString(), parametrosConsulta);
		
		return codigoAluno == null ? "" : codigoAluno;
	}

	@Override
	public String obterCodigoAlunoPorEmail(String emailMailBox) {
		
		if(emailMailBox == null) {
			return "";
		}
		
		StringBuilder consultaObterCodigoAluno = new StringBuilder(
	            " SELECT "
	            + "  a.aluno "
	            + " FROM "
	            + "    ly_aluno a, ly_pessoa p "
	            + " WHERE "
	            + "   p.mailbox = :emailMailBox "
	            + " AND "
	            + "     a.PESSOA = p.PESSOA "
        );
		
		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("emailMailBox", emailMailBox);
		String codigoAluno = (String) repositorio.buscaPrimeiroCampoSql(consultaObterCodigoAluno.toString(), parametrosConsulta);
		
		return codigoAluno == null ? "" : codigoAluno;
	}
}
