package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfiguracaoAOnline;
import techne.lyceum.data.storedprocedures.S_permite_alter_dadosaca;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.security.AOLLogonMethod;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.UUIDUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	private ServicoPessoa servicoPessoa;
	private ServicoUsuarioHD servicoUsuarioHD;
	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	@Autowired
	private AOLLogonMethod AOLLogonMethod;

	@Override
	public List<DataMap> listarProcessosCriacaoAlunosLote(String codUsuario) {
		String consulta = "SELECT * FROM (" + "SELECT TOP 30 * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo  ";
		Map<String, Object> params = new HashMap<>();
		params.put("tipo", "CRIACAO_ALUNOS_LOTE");

		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
				consulta += "AND INFO_01 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}
		}

		consulta += "ORDER BY DATA_INICIO DESC) X ";
		return repositorio.buscarSqlMap(consulta, params);
	}

	private String buscarDescricaoSerieAluno(Ly_aluno aluno) {
		String descricao = null;

		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", aluno.getCurso());
		params.put("codTurno", aluno.getTurno());
		params.put("codCurriculo", aluno.getCurriculo());
		params.put("codSerie", aluno.getSerie());

		String sql = "SELECT DESCRICAO as descr_serie" + " FROM LY_SERIE" + " WHERE curso = :codCurso"
				+ " and turno = :codTurno" + " and curriculo = :codCurriculo" + " and serie = :codSerie ";

		DataMap serieMap = repositorio.buscaResultadoUnicoSql(sql, params);

		if (serieMap != null) {
			descricao = serieMap.getString("descr_serie");
		}

		return descricao;
	}

	@Override
	@Transactional
	public void resetSenhaAluno(String login, String path) {
		Validacoes.validarCampoObrigatorio(login, "Login");
		List<DataMap> usuarioValidado = AOLLogonMethod.validarUsuario(login);
		BigDecimal codPessoa = usuarioValidado.get(0).getBigDecimal("codPessoa");

		String sql = "SELECT PESSOA, E_MAIL, NOME_COMPL, dbo.decrypt(SENHA_TAC) AS SENHA FROM LY_PESSOA WHERE PESSOA = :codPessoa";
		Map<String, Object> params = new HashMap<>();
		params.put("codPessoa", codPessoa);
		DataMap recuperarSenha = repositorio.buscaResultadoUnicoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(recuperarSenha)) {
			Validacoes.validarCampoObrigatorio(recuperarSenha.getString("E_MAIL"), "E-mail");
			String tipoRecuperarSenha = ConfiguracaoAOnline.get("lyceum.aonline.tiporecuperarsenha");
			String codigo = UUIDUtil.obterUUIDBase64();
			codigo = Base64.encodeBase64String(codigo.getBytes());
			if (!Validacoes.ehNullOuVazio(tipoRecuperarSenha)) {
				if (tipoRecuperarSenha.equals("reset")) {
					String validade = ConfiguracaoAOnline.get("lyceum.aonline.validadeRecuperarSenha");
					Integer validadeResetSenha = 0;
					if (Validacoes.ehNumerico(validade)) {
						validadeResetSenha = new Integer(validade);
					}

					Calendar data = new GregorianCalendar();
					Date dataCorrente = new Date();
					data.setTime(dataCorrente);

					Ly_reset_senha novo = new Ly_reset_senha();
					novo.setPessoa(recuperarSenha.getLong("PESSOA"));
					novo.setData_pedido(dataCorrente);
					novo.setCodigo(codigo);
					Calendar dtCalendar = DataUtil.somaHoras(data, validadeResetSenha);
					novo.setData_expirado(dtCalendar.getTime());
					novo.setData_alterado(null);

					String sql2 = " SELECT * FROM LY_RESET_SENHA " + " WHERE GETDATE() < DATA_EXPIRADO "
							+ " AND PESSOA = :pessoa ";
					DataMap params2 = new DataMap();
					params2.put("pessoa", recuperarSenha.getString("PESSOA"));
					Ly_reset_senha velho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql2, params2,
							Ly_reset_senha.class);
					if (Validacoes.ehNullOuVazio(velho)) {
						servicoResetSenhaDAO.incluir(novo);
					} else {
						servicoResetSenhaDAO.alterar(velho, novo);
					}
				}

				EmailLoteTD email = new EmailLoteTD();
				String nomeRemetente = ConfiguracaoAOnline.get("lyceum.aonline.remetenteRecuperarSenha");
				String emailRemetente = ConfiguracaoAOnline.get("lyceum.aonline.emailRecuperarSenha");
				if (path.endsWith(":")) {
					path = path.substring(0, path.length() - 1);
				}
				String endRecuperarSenha = path + ConfiguracaoAOnline.get("lyceum.aonline.endRecuperarSenha");

				email.setNomeRemetente(nomeRemetente);
				email.setEmailRemetente(emailRemetente);

				if (Validacoes.ehNullOuVazio(tipoRecuperarSenha) || !tipoRecuperarSenha.equals("reset")) {
					email.setMensagem("Olá, " + recuperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" + "<br>"
							+ "Você solicitou a recuperação de senha. <br>" + "<br>" + "A sua senha de Acesso é: "
							+ recuperarSenha.getString("SENHA") + "<br>"
							+ "Importante: nunca divulgue sua senha.");
				} else {
					email.setMensagem("Olá, " + recuperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" + "<br>"
							+ "Você solicitou a recuperação de senha. <br>" + "<br>"
							+ "Para recuperar sua senha acesse: " + endRecuperarSenha + "?codigo=" + codigo + "<br>"
							+ "<br>" + "<br>"
							+ "Se você não solicitou sua senha, apenas ignore esse email e nada acontecerá.<br>"
							+ "Importante: nunca divulgue sua senha.");
				}

				email.setAssunto("Recuperação de Senha");
				email.setUsuario("ServicoRecSenha");

				EmailLoteDestTD emailDest = new EmailLoteDestTD();
				emailDest.setEmailDestinatario(recuperarSenha.getString("E_MAIL"));
				emailDest.setNomeDestinatario(recuperarSenha.getString("NOME_COMPL"));
				emailDest.setNumeroTentativas(0);
				emailDest.setPessoa(recuperarSenha.getLong("PESSOA"));
				emailDest.setSitEmailLote("Aguardando Envio");

				List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
				listaEmailDest.add(emailDest);
				email.setListaEmailLoteDestTD(listaEmailDest);

				servicoEnvioEmail.inserirEmailLoteTD(email);
			} else {
				throw new LyceumException("Configurações de recuperar senha não foram informados.");
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("ServicoProspectoCaptacao.recuperar.senha.usuario.nao.cadastrado"));
		}
	}

	@Override
	@Transactional
	public void cadastrarNovaSenhaAluno(String codigo, String senha, String repeticaoSenha) {
		Validacoes.validarCampoObrigatorio(codigo, "Código");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		Validacoes.validarCampoObrigatorio(repeticaoSenha, "Repetição de Senha");
		if (senha.equals(repeticaoSenha)) {
			String sql = " SELECT * FROM LY_RESET_SENHA WHERE CODIGO = :codigo AND DATA_ALTERADO IS NULL ";
			DataMap param = new DataMap();
			param.put("codigo", codigo);

			Ly_reset_senha resetVelho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql, param,
					Ly_reset_senha.class);
			if (Validacoes.ehNullOuVazio(resetVelho)) {
				throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.reset.senha.codifo.invalido"));
			}

			String sql1 = "SELECT * FROM LY_PESSOA WHERE PESSOA = :pessoa ";
			DataMap param1 = new DataMap();
			param1.put("pessoa", resetVelho.getPessoa());

			Ly_pessoa pessoaVelho = (Ly_pessoa) repositorio.buscarResultadoUnicoSQLDTO(sql1, param1, Ly_pessoa.class);
			if (!Validacoes.ehNullOuVazio(pessoaVelho)) {
				servicoPessoa.setSenhaPessoa(senha, pessoaVelho.getPessoa());

				Ly_reset_senha resetNovo = new Ly_reset_senha();
				resetNovo.putAll(resetVelho);
				resetNovo.setData_alterado(new Date());
				servicoResetSenhaDAO.alterar(resetVelho, resetNovo);
			}
		}
	}

	@Transactional
	private Ly_pessoa inserePessoaSeNaoExistir(Ly_pessoa novo) {
		Validacoes.validarCampoObrigatorio(novo, "Pessoa");
		Ly_pessoa pessoaOld = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(null, null, novo.getCpf());
		if (!Validacoes.ehNullOuVazio(pessoaOld)) {
			Ly_pessoa pessoaNew = pessoaOld;
			pessoaNew.setSenha_tac(pessoaOld.getSenha_tac());
			if (!Validacoes.ehNullOuVazio(novo.getNome_compl())) {
				pessoaNew.setNome_compl(novo.getNome_compl());
			}
			if (!Validacoes.ehNullOuVazio(novo.getE_mail())) {
				pessoaNew.setE_mail(novo.getE_mail());
			}
			pessoaNew = (Ly_pessoa) servicoPessoaDAO.alterar(pessoaOld, pessoaNew);
			pessoaOld.put("jaExistia", true);

			return pessoaOld;
		}

		Ly_pessoa pessoaNew = (Ly_pessoa) servicoPessoaDAO.incluir(novo);
		pessoaNew.put("jaExistia", false);
		return pessoaNew;
	}

	@Transactional
	private Ly_aluno insereAlunoSeNaoExistir(Ly_aluno novo) {
		Validacoes.validarCampoObrigatorio(novo, "Aluno");
		Ly_aluno alunoOld = obterAlunoPorPessoaCursoTurnoCurriculo(novo.getPessoa(), novo.getCurso(), novo.getTurno(),
				novo.getCurriculo());
		if (!Validacoes.ehNullOuVazio(alunoOld)) {
			alunoOld.put("jaExistia", true);
			return alunoOld;
		}

		Ly_aluno alunoNew = (Ly_aluno) servicoAlunoDAO.incluir(novo);
		alunoNew.put("jaExistia", false);
		return alunoNew;
	}

	@Override
	public Ly_aluno obterAlunoPorPessoaCursoTurnoCurriculo(Long pessoa, String curso, String turno, String curriculo) {

		StringBuilder consulta = new StringBuilder(
				" SELECT * FROM LY_ALUNO WITH (NOLOCK)  WHERE (PESSOA = :pessoa AND         CURSO = :curso AND         TURNO = :turno AND         CURRICULO = :curriculo AND         SIT_ALUNO = :situacao) ");
		DataMap pars = new DataMap();
		pars.put("pessoa", pessoa);
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("situacao", SituacaoAluno.Ativo.toString());

		Ly_aluno retorno = (Ly_aluno) repositorio.buscarResultadoUnicoSQLDTO(consulta.toString(), pars, Ly_aluno.class);

		return retorno;
	}

	@Override
	public Boolean existeMatriculaPreMatriculaEsperaPessoa(Long pessoa, String disciplina, String turma, Short ano,
			Byte semestre) {

		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		String sql = "SELECT 1 FROM LY_PRE_MATRICULA \r\n" + "WHERE ANO = :ano\r\n" + "AND SEMESTRE = :semestre\r\n"
				+ "AND DISCIPLINA = :disciplina\r\n" + "AND (TURMA = :turma OR SUBTURMA1 = :turma OR SUBTURMA2 = :turma)\r\n"
				+ "AND ALUNO IN(SELECT ALUNO FROM LY_ALUNO WHERE PESSOA = :pessoa)\r\n" + "UNION \r\n"
				+ "SELECT 1 FROM LY_MATRICULA \r\n" + "WHERE ANO = :ano\r\n" + "AND SEMESTRE = :semestre\r\n"
				+ "AND DISCIPLINA = :disciplina\r\n" + "AND (TURMA = :turma OR SUBTURMA1 = :turma OR SUBTURMA2 = :turma)\r\n"
				+ "AND ALUNO IN(SELECT ALUNO FROM LY_ALUNO WHERE PESSOA = :pessoa)";

		DataMap param = new DataMap();
		param.put("pessoa", pessoa);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("semestre", semestre);
		return repositorio.existeRegistroSql(sql, param);
	}

	private Boolean pessoaTemAlunoAtivoNoCurso(Long pessoa, String curso) {
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		DataMap param = new DataMap();
		param.put("curso", curso);
		param.put("pessoa", pessoa);

		String sql = "select count(*) qtd " + " from ly_aluno a " + " where a.SIT_ALUNO = 'Ativo' "
				+ " and a.pessoa = :pessoa " + " and a.CURSO = :curso ";

		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		if (Validacoes.ehNullOuVazio(retorno) && Validacoes.ehNullOuVazio(retorno.get("qtd"))) {
			return false;
		}
		if (retorno.getInteger("qtd") > 0) {
			return true;
		}
		return false;
	}

	private Boolean existePlanoPgtoPeriodo(String aluno, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");

		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);

		String sql = "SELECT 1 FROM LY_PLANO_PGTO_PERIODO " + "WHERE ALUNO = :aluno AND ANO = :ano AND PERIODO = :periodo";
		return repositorio.existeRegistroSql(sql, param);
	}

	@Override
	public List<DataMap> listarMotivosTAC() {
		String sql = " SELECT HAB_TAC AS cod, HAB_TAC + ' - ' + DESCRICAO AS codDesc \n"
				+ " FROM LY_MOTIVO_TAC";

		return repositorio.buscarSqlMap(sql);
	}
	
	@Override
	public DataMap listarDadosAluno(String aluno, Long pessoa) {
		String sql = " SELECT A.ALUNO, P.PESSOA, P.MAILBOX, P.E_MAIL, P.HAB_TAC, P.HAB_TAC_DATA, dbo.Decrypt(P.SENHA_TAC) AS SENHA \n"
				+ " FROM LY_PESSOA P \n"
				+ " INNER JOIN VW_ALUNO A ON A.PESSOA = P.PESSOA \n"
				+ " WHERE 1 = 1 \n";
		
		DataMap retorno = new DataMap();
		Map<String, Object> params = new HashMap<>();
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO = :aluno";
			params.put("aluno", aluno);
		}
		
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sql += " AND A.PESSOA = :pessoa";
			params.put("pessoa", pessoa);
		}
		
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		return retorno;
	}


	@Override
	public DataMap executaEPPermiteAlterDadosAcad(String aluno, String origem) {
		if (Validacoes.ehNullOuVazio(origem)) {
			origem = "Outros";
		}
		
		DataMap retorno = new DataMap();
		S_permite_alter_dadosaca.Params pars = new S_permite_alter_dadosaca.Params();
		
		String p_podealt_curriculo = "S";
		String p_podealt_curso = "S";
		String p_podealt_serie = "S";
		String p_podealt_turno = "S";
		
		pars.setP_aluno(aluno);
		pars.setP_origem(origem);
		pars.setP_podealt_curriculo(p_podealt_curriculo);
		pars.setP_podealt_curso(p_podealt_curso);
		pars.setP_podealt_serie(p_podealt_serie);
		pars.setP_podealt_turno(p_podealt_turno);
		
		try {
			S_permite_alter_dadosaca.execute(repositorio, pars);
			
			p_podealt_curriculo = pars.getP_podealt_curriculo();
			p_podealt_curso = pars.getP_podealt_curso();
			p_podealt_serie = pars.getP_podealt_serie();
			p_podealt_turno = pars.getP_podealt_turno();
			
		} catch (Throwable e) {
			throw new LyceumException("Erro ao executar o entry-point S_permite_alter_dadosaca: " + e.getMessage());
		}
		
		retorno.put("p_podealt_curriculo", p_podealt_curriculo);
		retorno.put("p_podealt_curso", p_podealt_curso);
		retorno.put("p_podealt_serie", p_podealt_serie);
		retorno.put("p_podealt_turno", p_podealt_turno);
		
		return retorno;
	}

	@Override
	public List<DataMap> listarAlunosResp(String aluno, String nome) {
		String sql = "SELECT DISTINCT(A.ALUNO) AS aluno, P.NOME_COMPL AS nome, P.PESSOA AS pessoa \n"
				+ " FROM LY_ALUNO A \n"
				+ " INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA \n"
				+ " INNER JOIN LY_RELACIONAMENTO_PESSOA RP ON P.PESSOA = RP.PESSOA \n"
				+ " WHERE RP.ON_LINE = 'S' \n";

		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO = :aluno \n";
			params.put("aluno", aluno);
		}

		if (!Validacoes.ehNullOuVazio(nome)) {
			sql += " AND P.NOME_COMPL LIKE :nome \n";
			params.put("nome", "%" + nome + "%");
		}
		
		sql += " ORDER BY ALUNO ";

		return repositorio.buscarSqlMap(sql, params);
	}
	
}
