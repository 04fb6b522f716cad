package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.S_valida_cpf_duplicado;
import techne.lyceum.data.storedprocedures.Valida_alteracao_pessoa;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_emails_batch;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;
	private ServicoEnvioEmail servicoEnvioEmail;
	private ServicoDocente servicoDocente;
	private ServicoPermissoesOnline servicoPermissaoOnLine;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;

	@Override
	public void enviarEmailConfirmacaoDocente(Long docenteDestinatario, List<AlunosDestinatariosTD> alunosEnviados, String assunto, String mensagem) {
		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);
		Ly_emails_batch envioEmail = new Ly_emails_batch();

		envioEmail = getObjetoEmailPreenchido(assunto, mensagem);
		envioEmail.setPessoa(docenteDestinatario.toString());
		envioEmail.setData(new Date());
		envioEmail.setTitulo_subject(assunto);
		envioEmail.setMensagem(mensagem + "\n" + getMensagemSucessoDocente(alunosEnviados));

		servicoEnvioEmail.inserirDadosEnvioEmailConfirmacaoDocente(docenteDestinatario, envioEmail);
	}

	public void enviarEmailConfirmacaoFuncionarioSecretaria(Long funcionarioSecretaria,
			List<AlunosDestinatariosTD> alunosEnviados,
			String assunto, String mensagem) {

	}

	public void enviarEmailConfirmacaoCoordenador(Long docenteDestinatario, Long[] docentesEnviados, String assunto, String mensagem) {

		validarCamposObrigatoriosEmailDocente(docenteDestinatario, assunto, mensagem);
		Ly_emails_batch envioEmail = new Ly_emails_batch();

		envioEmail.setPessoa(docenteDestinatario.toString());
		envioEmail.setData(new Date());
		envioEmail.setTitulo_subject(assunto);
		envioEmail.setMensagem(mensagem + "\n" + getMensagemSucessoCoordenador(docentesEnviados));

		servicoEnvioEmail.inserirDadosEnvioEmailConfirmacaoDocente(docenteDestinatario, envioEmail);
	}

	private String getMensagemSucessoDocente(List<AlunosDestinatariosTD> alunosEnviados) {
		String complementoMensagem = "Email enviado para os alunos:\n";
		for (AlunosDestinatariosTD alunoEnviado : alunosEnviados) {
			if (!Validacoes.ehNullOuVazio(obterEmailAluno(alunoEnviado).get("email"))) {
				complementoMensagem += obterNomeAluno(alunoEnviado).get("nomeAluno").toString() + "\n";
			} else {
				complementoMensagem += "O aluno " + obterNomeAluno(alunoEnviado).get("nomeAluno").toString() + " não possui e-mail cadastrado no sistema" + "\n";
			}
		}
		return complementoMensagem;
	}

	private String getMensagemSucessoCoordenador(Long[] docentesEnviados) {

		String complementoMensagem = "Email enviado para os docentes: \n";

		for (Long docenteEnviado : docentesEnviados) {
			complementoMensagem += servicoDocente.obterDocente(docenteEnviado).getString("nome_compl") + "\n";
		}

		return complementoMensagem;
	}

	private DataMap obterNomeAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosDestinatario = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.nomeCompleto AS nomeAluno ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :alunoDestinatario ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());

		dadosDestinatario = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		return dadosDestinatario.get(0);
	}

	private DataMap obterEmailAluno(AlunosDestinatariosTD alunoDestinatario) {
		List<DataMap> dadosDestinatario = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder()
			.append(" SELECT a.pessoa.emailExterno AS email ")
			.append(" FROM Aluno a ")
			.append(" WHERE a.codAluno = :alunoDestinatario ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("alunoDestinatario", alunoDestinatario.getAluno());

		dadosDestinatario = repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		return dadosDestinatario.get(0);
	}

	@Override
	@Transactional
	public void setSenhaPessoa(String senhaNaoCriptografada, Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "código da pessoa");

		String sqlAtualizaSenhaPessoa = new StringBuilder()
			.append(" UPDATE    LY_PESSOA ")
			.append(" SET       SENHA_TAC = dbo.Crypt(:senhaNaoCriptografada), ")
			.append("           senha_alterada = 'S' ")
			.append(" WHERE     PESSOA = :codPessoa ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senhaNaoCriptografada", senhaNaoCriptografada);
		pars.put("codPessoa", codPessoa);

		repositorio.executaSQL(sqlAtualizaSenhaPessoa, pars);
	}

	@Override
	@Transactional
	public void setSenhaDocente(String senhaNaoCriptografada, Long codDocente) {
		Validacoes.validarCampoObrigatorio(codDocente, "código do docente");

		String sqlAtualizaSenhaPessoa = new StringBuilder()
			.append(" UPDATE    ly_docente ")
			.append(" SET       SENHA_DOL = dbo.Crypt(:senhaNaoCriptografada), ")
			.append("           SENHA_ALTERADA = 'S' ")
			.append(" WHERE     num_func = :codDocente ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("senhaNaoCriptografada", senhaNaoCriptografada);
		pars.put("codDocente", codDocente);

		repositorio.executaSQL(sqlAtualizaSenhaPessoa, pars);
	}

	private static String converteSenhaParaHexadecimal(byte[] senhaCriptografada) {
		String senhaEmHexadecimal = "";

		for (byte b : senhaCriptografada) {
			int codigoAscii;

			if (b >= 0) {
				codigoAscii = b;
			} else {
				codigoAscii = (int) (b) + 256;
			}

			String codigoHexa = Integer.toHexString(codigoAscii);

			if (codigoHexa.length() == 1) {
				char unicoCaractere = codigoHexa.charAt(0);
				codigoHexa = "0" + unicoCaractere;
			}

			senhaEmHexadecimal += codigoHexa;
		}

		return senhaEmHexadecimal;
	}

	@Override
	@Transactional
	public String getSenhaPessoa(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "código da pessoa");

		StringBuilder sqlBuscaSenhaPessoa = new StringBuilder()
			.append(" SELECT    dbo.decrypt(p.SENHA_TAC) as senhaCriptografada ")
			.append(" FROM      LY_Pessoa p ")
			.append(" WHERE     p.PESSOA = ? ");
		Connection conexaoJDBC = repositorio.getConnection();
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;

		try {
			preparedStatement = conexaoJDBC.prepareStatement(sqlBuscaSenhaPessoa.toString());
			preparedStatement.setLong(1, codPessoa);
			resultSet = preparedStatement.executeQuery();

			resultSet.next();
			String senhaPessoa = resultSet.getString(1);
			return senhaPessoa;
		} catch (SQLException e) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.usuario.senha.invalidos"));
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public String getSenhaDocente(Long codDocente) {
		Validacoes.validarCampoObrigatorio(codDocente, "código do docente");

		StringBuilder sqlBuscaSenhaDocente = new StringBuilder()
			.append(" SELECT    dbo.decrypt(d.SENHA_DOL) as senhaCriptografada ")
			.append(" FROM      LY_Docente d ")
			.append(" WHERE     d.NUM_FUNC = :codDocente ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);

		String resultado = (String) repositorio.buscaPrimeiroCampoSql(sqlBuscaSenhaDocente.toString(), params);

		if (Validacoes.ehNullOuVazio(resultado)) {
			throw new LyceumException(MensagemLyceum.get("donline.docente.sem.senha"));
		}
		return resultado;
	}

	@Override
	@Transactional
	public Long obterPessoaAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Ly_aluno a = servicoAlunoDAO.obterAluno(codAluno);
		if (a != null) {
			return a.getPessoa();
		}

		return null;
	}

	@Override
	public List<DataMap> obterPessoasOnlineRelacionadasPessoaLogada(Long codPessoa){
		List<DataMap> pessoasOnlineRelacionadas = new ArrayList<DataMap>();

		if(codPessoa == null){
			return pessoasOnlineRelacionadas;
		}

		List<DataMap> alunosPessoa = listarAlunosPessoa(codPessoa);
		List<DataMap> pessoasRelacionadasVindasConsultaAluno = new ArrayList<DataMap>();

		if(alunosPessoa.isEmpty()){
			pessoasRelacionadasVindasConsultaAluno = servicoPermissaoOnLine.listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(codPessoa, false);
		}else{
			pessoasRelacionadasVindasConsultaAluno = servicoPermissaoOnLine.listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(codPessoa, true);
		}

		for(DataMap pessoa : pessoasRelacionadasVindasConsultaAluno){
			DataMap pessoaInserir = new DataMap();
			pessoaInserir.put("codPessoa",pessoa.get("codPessoa"));
			pessoaInserir.put("nomeCompleto", pessoa.get("nomeCompletoAluno"));

			pessoasOnlineRelacionadas.add(pessoaInserir);
		}

		return Formatador.removeDuplicatesDataMapList(pessoasOnlineRelacionadas);
	}

	private DataMap obterNomePessoa(Long codPessoa) {

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codPessoa", codPessoa);

		return repositorio
				.buscarResultadoUnicoMap(new StringBuilder()
					.append(" SELECT   p.codPessoa as codPessoa, ")
					.append("          p.nomeCompleto as nomeCompleto ")
					.append(" FROM    Pessoa p ")
					.append(" WHERE   p.codPessoa = :codPessoa ")
					.toString(), parametros);
	}

	// Textos de até 100 caracteres voltam inteiros; os maiores são cortados nos
	// 95 primeiros caracteres seguidos de " ...". Quebras de linha são removidas.
	@Override
	public String truncarMensagemAviso(String texto) {
		if (texto != null && !texto.isEmpty()) {
			if (texto.length() < 101) {
				return texto.replace("\n", "").trim();
			} else {
				return texto.substring(0, 95).replace("\n", "").trim().concat(" ...");
			}
		} else {
			return "(sem assunto)";
		}

	}

	@Override
	public boolean isPessoaPodeDarCiencia(Long codPessoa) {
		List<DataMap> alunosOnlineRelacionados = buscarAlunosOnlineRelacionados(codPessoa);

		for (DataMap aluno : alunosOnlineRelacionados) {
			List<DataMap> pessoasResponsavelPeloAluno = this.listarCodigoPessoaResponsavelPeloAluno(aluno.getString("codigoAluno"));
			for (DataMap pessoa : pessoasResponsavelPeloAluno) {
				if (codPessoa.equals(pessoa.getBigDecimal("codResponsavel").longValue())) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public List<DataMap> listarCodigoPessoaResponsavelPeloAluno(String codAluno) {
		StringBuilder query = new StringBuilder()
				.append("    select r.PESSOA_PAPEL as codResponsavel ")
				.append("    from LY_RELACIONAMENTO_PESSOA r, LY_ALUNO a ")
				.append("    where r.PESSOA = a.pessoa ").append("    and   a.ALUNO = :codAluno ")
				.append("    and   r.RESP_LEGAL = 's' ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(query.toString(), params);
	}

	@Override
	public String getCodRespFinanDaPessoaSeExistir(Long codPessoa, String codAluno, Short ano, Byte periodo) {
		List<DataMap> listaResponsavelFinanceiroDoAluno = buscaResponsavelFinanceiroDoAluno(codAluno, ano, periodo);

		for (DataMap responsavel : listaResponsavelFinanceiroDoAluno) {
			if (codPessoa.equals(responsavel.getLong("codPessoaResponsavelFinanceiro"))) {
				return responsavel.getString("codResponsavelFinanceiro");
			}
		}

		return null;
	}

	public List<DataMap> listarMailBox() {

		return null;
	}

	private void verificaPermiteAlterarPessoa(Long codPessoa, String codUsuario) {
		Valida_alteracao_pessoa.Params pars = new Valida_alteracao_pessoa.Params();
		pars.setP_pessoa(new BigDecimal(codPessoa));
		pars.setP_usuario(codUsuario);

		Valida_alteracao_pessoa.execute(repositorio, pars);
		if (!"S".equalsIgnoreCase(pars.getP_permite()))
			throw new LyceumException(pars.getP_mensagem());
	}

	@Override
	public Boolean jaExisteRgOuCertidaoNascimento(DataMap pessoa) {
		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT pessoa, nome_compl ");
		consulta.append("   FROM ly_pessoa ");
		consulta.append("   WHERE (RG_NUM = :numeroRg OR (CERT_NASC_NUM = :numCert ");
		consulta.append("         AND CERT_NASC_NUM is not null ");
		consulta.append("         AND CERT_NASC_FOLHA=:folha ");
		consulta.append("         AND CERT_NASC_FOLHA is not null ");
		consulta.append("         AND CERT_NASC_LIVRO=:livro ");
		consulta.append("         AND CERT_NASC_LIVRO is not null)) AND pessoa <> :codPessoa");

		DataMap pars = new DataMap();
		pars.put("numeroRg",pessoa.get("rg.numero"));
		pars.put("numCert",pessoa.get("certidaoNascimento.numero"));
		pars.put("folha",pessoa.get("certidaoNascimento.folha"));
		pars.put("livro",pessoa.get("certidaoNascimento.livro"));
		pars.put("codPessoa",pessoa.get("codPessoa"));

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	public boolean validaCPFDuplicado(){

		S_valida_cpf_duplicado.Params parsEP = new S_valida_cpf_duplicado.Params();

		if(parsEP.getP_valida() != null && !parsEP.getP_valida().equals("S") ){
			return false;
		}
		return true;
	}

	@Override
	public boolean jaExisteCpf(String sCpf, Long codPessoa) {
		if( !validaCPFDuplicado() ){
			return false;
		}

		StringBuilder consulta = new StringBuilder();
		consulta.append(" SELECT pessoa ");
		consulta.append(" FROM ly_pessoa  ");
		consulta.append(" WHERE CPF = :numeroCPF ");
		consulta.append(" and (pessoa <> :codPessoa or :codPessoa is null )");


		DataMap pars = new DataMap();
		pars.put("numeroCPF",sCpf);
		pars.put("codPessoa",codPessoa);

		return repositorio.existeRegistroSql(consulta.toString(), pars);
	}

	@Override
	public Long existeRgOuCertidaoNascimento(DataMap pessoa) {

		Validacoes.validarCampoObrigatorio(pessoa, "Documentos");

		String consulta = new StringBuilder()
				.append(" SELECT pessoa FROM ly_pessoa ")
				.append("   WHERE (RG_NUM = :numeroRg OR (CERT_NASC_NUM = :numCert ")
				.append("     AND CERT_NASC_NUM is not null ")
				.append("     AND CERT_NASC_FOLHA=:folha AND CERT_NASC_FOLHA is not null ")
				.append("		AND CERT_NASC_LIVRO=:livro ")
				.append("		AND CERT_NASC_LIVRO is not null)) AND pessoa <> :codPessoa")
				.toString();

		DataMap pars = new DataMap();
		pars.put("numeroRg", pessoa.get("rg_num"));
		pars.put("numCert",pessoa.get("cert_nasc_num"));
		pars.put("folha",pessoa.get("cert_nasc_folha"));
		pars.put("livro",pessoa.get("cert_nasc_livro"));
		pars.put("codPessoa",pessoa.get("pessoa"));

		BigDecimal result = ((BigDecimal) repositorio.buscaPrimeiroCampoSql(consulta, pars));

		return result != null ? result.longValue() : null;
	}

	// Compara o endereço e o telefone residenciais informados com os gravados
	private Boolean alterouInformacoesDeEndereco(Pessoa p){

		Pessoa pessoaAtual = repositorio.buscarPorId(p.getCodPessoa(), Pessoa.class);

		String paisAtual = "";
		String logradouroAtual = "";
		String bairroAtual = "";
		String numeroAtual = "";
		String complementoAtual = "";
		String codMunicipioAtual = "";
		String cepAtual = "";
		String telefoneAtual = "";

		if(pessoaAtual.getEnderecoResidencial() != null){
			paisAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getPais());
			logradouroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getLogradouro());
			bairroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getBairro());
			numeroAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getNumero());
			complementoAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getComplemento());
			codMunicipioAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getCodMunicipio());
			cepAtual = Formatador.vaziaSeNull(pessoaAtual.getEnderecoResidencial().getCep());
		}

		if(pessoaAtual.getTelefoneResidencial() != null){
			telefoneAtual = Formatador.vaziaSeNull(pessoaAtual.getTelefoneResidencial().getNumeroCompleto());
		}

		String pais = "";
		String logradouro = "";
		String bairro = "";
		String numero = "";
		String complemento = "";
		String codMunicipio = "";
		String cep = "";
		String telefone = "";

		if(p.getEnderecoResidencial() != null){
			pais = Formatador.vaziaSeNull(p.getEnderecoResidencial().getPais());
			logradouro = Formatador.vaziaSeNull(p.getEnderecoResidencial().getLogradouro());
			bairro = Formatador.vaziaSeNull(p.getEnderecoResidencial().getBairro());
			numero = Formatador.vaziaSeNull(p.getEnderecoResidencial().getNumero());
			complemento = Formatador.vaziaSeNull(p.getEnderecoResidencial().getComplemento());
			codMunicipio = Formatador.vaziaSeNull(p.getEnderecoResidencial().getCodMunicipio());
			cep = Formatador.vaziaSeNull(p.getEnderecoResidencial().getCep());
		}

		if(p.getTelefoneResidencial() != null){
			telefone = Formatador.vaziaSeNull(p.getTelefoneResidencial().getNumeroCompleto());
		}

		if(paisAtual.equalsIgnoreCase(pais) &&
			logradouroAtual.equalsIgnoreCase(logradouro) &&
			bairroAtual.equalsIgnoreCase(bairro) &&
			numeroAtual.equalsIgnoreCase(numero) &&
			complementoAtual.equalsIgnoreCase(complemento) &&
			codMunicipioAtual.equalsIgnoreCase(codMunicipio) &&
			cepAtual.equalsIgnoreCase(cep) &&
			telefoneAtual.equalsIgnoreCase(telefone)){
			return false;
		}

		return true;

	}

}
