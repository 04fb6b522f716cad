package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Cargo;
import techne.lyceum.nucleo.modelo.FaixaEmpregados;
import techne.lyceum.nucleo.modelo.FaixaSalarial;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.Trabalho;
import techne.lyceum.nucleo.modelo.TrabalhoId;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Criptografia;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoa")
public class ServicoPessoaImpl implements ServicoPessoa {

	private Repositorio repositorio;

	private void validaCamposTrabalho(Trabalho t, LyceumException lyceumException) {
		if (t.getNomeEmpresa() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Empresa"), "empresa");
		}
		if (t.getDtAdmissao() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Data de Admissão"), "dataAdmissao");
		}

		if (!(Validacoes.ehNullOuVazio(t.getDtAdmissao()) || Validacoes.ehNullOuVazio(t.getDtDemissao())) && t.getDtAdmissao().after(t.getDtDemissao())) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.aplicacao.data.admissao.posterior.a.data.demissao"));
		}

		if (!Validacoes.ehNullOuVazio(t.getRamo())) {
			Boolean existeRamoEmpresa = repositorio.existeId(new TabelaitemId("RamoEmpresa", t.getRamo()), Tabelaitem.class);
			if (!existeRamoEmpresa) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.ramo.empresa.nao.existe"));
			}
		}
	}

	private void validaTrabalho(Trabalho t, TipoValidacao tipo) {
		LyceumException lyceumException = new LyceumException();
		if (tipo == TipoValidacao.insercao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cadastro.dados.nao.informados"));
			}
			validaTrabalhoId(t);
			Boolean existeTrabalho = repositorio.existeId(new TrabalhoId(t.getId().getPessoa(), t.getId().getOrdem()), Trabalho.class);
			if (existeTrabalho) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.ja.cadastrado"));
			}
			validaCamposTrabalho(t, lyceumException);
		}
		if (tipo == TipoValidacao.atualizacao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.nao.existe"));
			}
			validaCamposTrabalho(t, lyceumException);
		}
		if (tipo == TipoValidacao.remocao) {
			if (t == null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.nao.existe"));
			}
		}

		if (!lyceumException.getMessages().isEmpty()) {
			throw lyceumException;
		}
	}

	private void validaRelacionamentosTrabalho(Trabalho t, DataMap trabalhoMap) {
		LyceumException lyceumException = new LyceumException();
		if (trabalhoMap.get("cargo.cargo") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Cargo"), "cargo");
		}

		if (trabalhoMap.get("faixaSalarial.faixaSalarial") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Faixa Salarial"), "faixaSalarial");
		}

		if (trabalhoMap.get("faixaEmpregados.faixaEmpregados") == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Código da Faixa de Empregados"), "faixaEmpregados");
		}

		Validacoes.lancarLyceumException(lyceumException);

		Pessoa pessoa = (Pessoa) repositorio.buscarPorId(trabalhoMap.getLong("id.pessoa"), Pessoa.class);
		if (pessoa == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.pessoa.nao.existe"));
		} else {
			t.setPessoa(pessoa);
		}

		Cargo cargo = (Cargo) repositorio.buscarPorId(trabalhoMap.getString("cargo.cargo"), Cargo.class);
		if (cargo == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.cargo.nao.existe"));
		} else {
			t.setCargo(cargo);
		}

		FaixaSalarial faixaSalarial = (FaixaSalarial) repositorio.buscarPorId(trabalhoMap.getString("faixaSalarial.faixaSalarial"), FaixaSalarial.class);
		if (faixaSalarial == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.faixa.salarial.nao.existe"));
		} else {
			t.setFaixaSalarial(faixaSalarial);
		}

		FaixaEmpregados faixaEmpregados = (FaixaEmpregados) repositorio.buscarPorId(trabalhoMap.getString("faixaEmpregados.faixaEmpregados"), FaixaEmpregados.class);
		if (faixaEmpregados == null) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.historicoprofissional.faixa.empregados.nao.existe"));
		} else {
			t.setFaixaEmpregados(faixaEmpregados);
		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	public void validarAlteracaoDeSenha(String senhaVerdadeira, String senhaAtualFornecida, String novaSenha, String confirmacao) {

		if (Validacoes.ehNullOuVazio(novaSenha) || Validacoes.ehNullOuVazio(confirmacao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.confirmacao.vazios"));
		}

		if (!novaSenha.equals(confirmacao)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.diferente.confirmacao"));
		}

		if (novaSenha.length() < 8) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.nova.senha.muito.curta"));
		}

		String senhaAtualCripto = Criptografia.criptografar(senhaAtualFornecida);

		if (!senhaVerdadeira.equals(senhaAtualCripto) && !senhaVerdadeira.equals(senhaAtualFornecida)) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.autenticacao.senha.incorreta"));
		}
	}

	/**
	 * Verifica se a pessoa logada é responsável do aluno e se a ocorrência é válida.
	 */
	private boolean validaSubmissaoOcorrencia(String idAluno, Date data, String tipo, Short ordem, Long idPessoa) {
		DataMap ocorrenciaEncontrada = getDadosCienciaOcorrenciaPelaChave(idAluno, data, tipo, ordem);
		if (ocorrenciaEncontrada == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ocorrencia.nao.existe"));
		}
		if (Boolean.FALSE.equals(Formatador.charToBoolean(ocorrenciaEncontrada.getCharacter("exigeCiencia")))) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ciencia.nao.requerida"));
		}
		if (Boolean.TRUE.equals(ocorrenciaEncontrada.get("dataCiente") != null)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.ciencia.ja.submetida.ocorrencia"));
		}
		if (this.isPessoaPodeDarCiencia(idPessoa)) {
			List<String> alunosResponsaveis = buscarCodigosAlunosRelacionados(idPessoa);
			if (alunosResponsaveis == null || alunosResponsaveis.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.invalida.ocorrencia"));
			}

			boolean temPermissao = false;
			for (String aluno : alunosResponsaveis) {
				if (aluno.equalsIgnoreCase(idAluno.toString())) {
					temPermissao = true;
					break;
				}
			}
			if (!temPermissao) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.invalida.ocorrencia"));
			}
			return true;
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.nao.e.responsavel.ocorrencia"));
		}
	}

	private DataMap getDadosCienciaOcorrenciaPelaChave(String idAluno, Date data, String tipo, Short ordem) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", idAluno);
		params.put("dataOcorrencia", data);
		params.put("ordem", ordem);
		params.put("tipo", tipo);
		StringBuilder consultaOcorrencia = new StringBuilder("    SELECT  EXIGE_CIENCIA as exigeCiencia,             DT_CIENTE as dataCiente ")
				.append("    FROM    LY_OCORRENCIA ")
				.append("    WHERE   ALUNO = :codAluno ")
				.append("    AND     DATA = :dataOcorrencia ")
				.append("    AND     ORDEM = :ordem ")
				.append("    AND     TIPO = :tipo ");

		return repositorio.buscaResultadoUnicoSql(consultaOcorrencia.toString(), params);
	}

	@Override
	public List<DataMap> pessoaDoAcordo(Long codAcordo) {
		StringBuilder queryHQL = new StringBuilder(" SELECT DISTINCT p.codPessoa as codPessoa  ").append("FROM Pessoa p, Acordo a, Aluno al,   Cobranca cob, ItemLancamento l  ")
				.append("WHERE a.acordo =:codAcordo  ").append("AND p.codPessoa = al.pessoa.codPessoa  ")
				.append("AND al.codAluno = cob.aluno.codAluno  ").append("AND cob.cobranca = l.cobranca.cobranca  ")
				.append("AND l.acordo.acordo = a.acordo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAcordo", codAcordo);

		return repositorio.buscarJPQLMap(queryHQL.toString(), pars);
	}

	@Override
	@Transactional
	public List<DataMap> buscaResponsavelFinanceiroDoAluno(String codAluno, Short ano, Byte periodo) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		StringBuilder queryAlunoResp = new StringBuilder(" select       distinct rf.codResponsavelFinanceiro as codResponsavelFinanceiro, ")
				.append("             rf.pessoa.codPessoa as codPessoaResponsavelFinanceiro ").append("  from     Aluno a join     a.planoPgtoPeriodos ppp join     ppp.responsavelFinanceiroByResp rf  ")
				.append("  where     (a.codAluno = :codAluno) and    (ppp.id.ano = :ano) and     (ppp.id.periodo = :periodo)");

		List<DataMap> result = repositorio.buscarJPQLMap(queryAlunoResp.toString(), params);

		StringBuilder queryAlunoRespCpf = new StringBuilder(" select  distinct   ")
				.append("   rf.codResponsavelFinanceiro as codResponsavelFinanceiro,  ").append("  p.codPessoa as codPessoaResponsavelFinanceiro  ").append("    from       Pessoa p,  ")
				.append("  Aluno a join       a.planoPgtoPeriodos ppp join       ppp.responsavelFinanceiroByResp rf      ").append("where       (a.codAluno = :codAluno) and    ")
				.append("(ppp.id.ano = :ano) and       (ppp.id.periodo = :periodo) and       ((rf.pessoa is null) and      ").append("(p.cpf = rf.cpfTitular))");
		List<DataMap> resultByCpf = repositorio.buscarJPQLMap(queryAlunoRespCpf.toString(), params);

		result.addAll(resultByCpf);

		if (Validacoes.ehNullOuVazio(result)) {
			params.clear();
			StringBuilder querySQL = new StringBuilder("select r.resp as codResponsavelFinanceiro, r.pessoa as codPessoaResponsavelFinanceiro from ly_aluno a ").append(" join ly_pessoa pea on a.pessoa = pea.pessoa ")
					.append(" join ly_plano_pgto_periodo pp on a.aluno = pp.aluno ").append(" join ly_resp_finan r on pp.resp = r.resp").append(" where a.aluno = :codAluno").append(" order by pp.ano desc, pp.periodo desc");

			params.put("codAluno", codAluno);

			List<DataMap> dadosRespFinan = repositorio.buscarSqlMap(querySQL.toString(), params);
			result.addAll(dadosRespFinan);
		}

		return result;
	}

	@Override
	public Long buscarCodigoPessoaDoResponsavelFinanceiro(String codResponsavelFinanceiro) {

		StringBuilder queryHQL = new StringBuilder("SELECT      p.codPessoa as codPessoa ").append("FROM        ResponsavelFinanceiro r ").append("JOIN        r.pessoa p ")
				.append("WHERE       r.codResponsavelFinanceiro = :codResponsavelFinanceiro ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codResponsavelFinanceiro", codResponsavelFinanceiro);

		Long codigoPessoa = (Long) repositorio.buscarPrimeiroCampo(queryHQL.toString(), params);
		return codigoPessoa;
	}

	public List<DataMap> listarDadosPessoaisResponsavelFinanceiro(String codAluno) {
		return null;
	}

	public List<String> buscaResponsavelFinanceiroDaPessoa(Long codPessoa, Short ano, Byte periodo) {
		if (codPessoa == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));
		}
		if (ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));
		}
		if (periodo == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Período"));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		params.put("ano", ano);
		params.put("periodo", periodo);

		StringBuilder queryAlunoResp = new StringBuilder(" select    distinct rf.codResponsavelFinanceiro as codResponsavelFinanceiro ").append(" from    Aluno a join ")
				.append("   a.planoPgtoPeriodos ppp join ").append("   ppp.responsavelFinanceiroByResp rf join ").append("   rf.pessoa p ").append(" where    (p.codPessoa = :codPessoa) and ")
				.append("   (a.codAluno = :codAluno) and ").append("   (ppp.id.ano = :ano) and ").append("   (ppp.id.periodo = :periodo)");

		List<DataMap> result = repositorio.buscarJPQLMap(queryAlunoResp.toString(), params);

		StringBuilder queryAlunoRespCpf = new StringBuilder(" select    distinct  rf.codResponsavelFinanceiro as codResponsavelFinanceiro ")
				.append(" from       Pessoa p join ").append("   p.alunos a join ").append("   a.planoPgtoPeriodos ppp join ")
				.append("   ppp.responsavelFinanceiroByResp rf ").append(" where    (p.codPessoa = :codPessoa) and ").append("   (a.codAluno = :codAluno) and ")
				.append("   (ppp.id.ano = :ano) and ").append("   (ppp.id.periodo = :periodo) and ").append("   ((rf.pessoa is null) and ")
				.append("   (p.cpf = rf.cpfTitular))");
		List<DataMap> resultByCpf = repositorio.buscarJPQLMap(queryAlunoRespCpf.toString(), params);

		List<String> resultStr = new ArrayList<String>();

		if (result != null) {
			result.addAll(resultByCpf);

			for (DataMap dataMap : result) {
				resultStr.add((String) dataMap.get("codResponsavelFinanceiro"));
			}

			return resultStr;
		}

		return resultStr;
	}

}
