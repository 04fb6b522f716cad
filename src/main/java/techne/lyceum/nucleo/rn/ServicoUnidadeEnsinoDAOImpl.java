/*
 * Data-access service for Ly_unidade_ensino that adds lookups by primary key and by name, plus
 * queries over the VW_FACULDADE and VW_OUTRAS_FACULDADES views, each built as SQL with optional
 * named-parameter filters. It also overrides two operation hooks. On insertion or alteration,
 * validarOperacao checks fields of the new entity such as CNPJ, municipality, mnemonic, bank
 * agency, e-mail, brand and neighbourhood, and throws LyceumException at the first failure. On
 * removal, posOperacao deletes the unit's conveniada services, contacts and conveniadas through
 * their own DAOs.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoBanco;
import techne.hades.nucleo.rn.ServicoMunicipio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoUnidadeEnsinoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conveniada;
import techne.lyceum.nucleo.tabela.Ly_conveniada_contatos;
import techne.lyceum.nucleo.tabela.Ly_conveniada_servicos;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.util.Validacoes;

/**
 * Classe de regras de negócio para a entidade Ly_unidade_ensino.
 */
@Service("servicoUnidadeEnsinoDAO")
public class ServicoUnidadeEnsinoDAOImpl extends ServicoUnidadeEnsinoDAOBase implements ServicoUnidadeEnsinoDAO
{
	@Autowired
	ServicoMunicipio servicoMunicipio;

	/**
	 * Resolves which unit already uses a mnemonic during validation.
	 */
	@Autowired
	ServicoUnidadeEnsino servicoUnidadeEnsino;

	@Autowired
	ServicoBanco servicoBanco;

	@Autowired
	ServicoMarca servicoMarca;

	/**
	 * Answers the municipality and bank-agency existence checks in validarOperacao.
	 */
	@Autowired
	ServicoHades servicoHades;

	/**
	 * The three conveniada DAOs are used only by posOperacao, to delete a removed unit's related
	 * rows.
	 */
	@Autowired
	private ServicoConveniadaServicosDAO servicoConveniadaServicosDAO;

	@Autowired
	private ServicoConveniadaContatosDAO servicoConveniadaContatosDAO;

	@Autowired
	private ServicoConveniadaDAO servicoConveniadaDAO;

	/**
	 * Obtém uma instância de Ly_unidade_ensino a partir da chave primária.
	 * 
	 * @param codUnidadeEnsino
	 *            A chave primária da entidade Ly_unidade_ensino.
	 * @return A entidade correspondente à chave primária informada.
	 * @throws LyceumException
	 *             Chave primária nula.
	 * @throws LyceumException
	 *             A entidade não existe.
	 */
	public Ly_unidade_ensino obter(String codUnidadeEnsino)
	{
		// Rejects a blank key before the query is built.
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino, "Código da Unidade Ensino");

		String query = " SELECT * FROM LY_UNIDADE_ENSINO WHERE UNIDADE_ENS = :codUnidadeEnsino ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codUnidadeEnsino", codUnidadeEnsino);

		return getRepositorio().buscarResultadoUnicoSQLDTO(query, params, Ly_unidade_ensino.class);
	}

	public String obterNomeDaUnidadeEnsino(String codUnidadeEnsino)
	{
		// A blank code returns null without querying, as does a code with no row.
		if (Validacoes.ehNullOuVazio(codUnidadeEnsino))
		{
			return null;
		}

		String consulta = "SELECT NOME_COMP FROM LY_UNIDADE_ENSINO WHERE UNIDADE_ENS = :codUnidadeEnsino ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codUnidadeEnsino", codUnidadeEnsino);

		DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);

		return (itemMap == null) ? null : itemMap.getString("NOME_COMP");
	}

	public Ly_unidade_ensino obterVwFaculdade(String codUnidadeEns)
	{
		// The inner join keeps only units that also appear in VW_FACULDADE, while the left joins
		// add group, brand, other-institution and bank names without dropping units that lack
		// them; 'where 1=1' lets the optional filter start with 'and'.
		String sql = "SELECT F.*, g.DESCRICAO as descricaoGrupo, m.DESCRICAO as descricaoMarca, i.NOME_COMP as nomeOutraFaculdade, b.NOME as nomeBanco \n"
				+ "FROM LY_UNIDADE_ENSINO F \n" + "join VW_FACULDADE V on F.UNIDADE_ENS=V.FACULDADE \n" + "left join LY_GRUPO_UNID_ENS g on F.GRUPO=g.GRUPO \n"
				+ "left join  LY_MARCA m on F.MARCA=m.MARCA \n" + "left join LY_INSTITUICAO i on F.OUTRA_FACULDADE=i.OUTRA_FACULDADE \n"
				+ "left join HD_BANCO b on F.BANCO=b.BANCO \n" + "where 1=1 ";

		DataMap param = new DataMap();

		// With a blank code no filter is added, and the single-result lookup runs over every unit
		// in the view.
		if (!Validacoes.ehNullOuVazio(codUnidadeEns))
		{
			sql += "and F.UNIDADE_ENS = :codUnidadeEns ";
			param.put("codUnidadeEns", codUnidadeEns);
		}

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_unidade_ensino.class);
	}

	public List<DataMap> listarVwOutrasFaculdades(String outraFaculdade, String nome)
	{
		String sql = new String("SELECT * FROM VW_OUTRAS_FACULDADES WHERE 1 = 1 ");

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(outraFaculdade))
		{
			sql += " AND OUTRA_FACULDADE = :outraFaculdade ";
			param.put("outraFaculdade", outraFaculdade);
		}
		
		// The name is matched anywhere in NOME_COMP: 'Sul' becomes the pattern '%Sul%'.
		if (!Validacoes.ehNullOuVazio(nome))
		{
			sql += " AND NOME_COMP LIKE :nome ";
			param.put("nome", "%" + nome + "%");
		}
		
		sql += "ORDER BY OUTRA_FACULDADE, NOME";
		
		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Valida operação.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarOperacao(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao)
	{
		// Removals skip all of these checks; each check below throws as soon as it fails, so at
		// most one error is reported per call.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
		{
			// CNPJ is checked only when present; a null CNPJ is allowed.
			if (entidadeNova.getCgc() != null)
				if (!Validacoes.validaCnpj(entidadeNova.getCgc()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.cnpj.invalido"));
				}

			if (entidadeNova.getMunicipio() != null)
				if (!servicoHades.existeMunicipio(entidadeNova.getMunicipio()))
				{
					throw new LyceumException(MensagemLyceum.get("validacoes.municipio.nao.existe", entidadeNova.getMunicipio()));
				}

			// turmapref is checked by validarCampoSimNao as a yes/no field, with the given message
			// key used for the error.
			Validacoes.validarCampoSimNao(entidadeNova.getTurmapref(), "ServicoUnidadeEnsinoDAO.campo.turmaPref.invalido");

			if (entidadeNova.getMnemonico() != null)
			{
				// Any non-null code returned is reported, together with the mnemonic, as the unit
				// already using it.
				String codUnidadeEnsinoComMnemonico = servicoUnidadeEnsino.obterCodigoUnidadeEnsinoPorMnemonico(entidadeNova.getMnemonico(),
						entidadeNova.getUnidade_ens());
				if (codUnidadeEnsinoComMnemonico != null)
				{
					throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.mnemonico.ja.utilizado.pela.unidade.ensino",
							entidadeNova.getMnemonico(), codUnidadeEnsinoComMnemonico));
				}
			}

			// An agency without a bank is rejected first, so the following check runs only when
			// both are set and asks ServicoHades whether that agency belongs to that bank.
			if (entidadeNova.getAgencia() != null)
				if (entidadeNova.getBanco() == null)
				{
					throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.informe.banco.para.agencia"));
				}

			if (entidadeNova.getAgencia() != null && entidadeNova.getBanco() != null)
				if (!servicoHades.existeAgenciaParaBanco(entidadeNova.getBanco(), entidadeNova.getAgencia()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.agencia.invalida.para.banco"));
				}

			if (entidadeNova.getE_mail() != null)
				if (!Validacoes.validaEmail(entidadeNova.getE_mail()))
				{
					throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.email.invalido"));
				}
			if (entidadeNova.getMarca() != null)
				if (!servicoMarca.existeMarca(entidadeNova.getMarca()))
				{
					throw new LyceumException(MensagemLyceum.get("validacoes.marca.nao.existe", entidadeNova.getMarca()));
				}

			// The MUNICIPIO row is read for its VERBAIRRO flag; only when the flag is 'S' must an
			// MBAIRRO row exist with that municipality and the exact neighbourhood name, otherwise
			// any name is accepted.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getBairro()))
			{
				String sql = "select VERBAIRRO from MUNICIPIO where CODIGO = :municipio";
				DataMap param = new DataMap();
				param.put("municipio", entidadeNova.getMunicipio());

				DataMap verBairro = getRepositorio().buscaResultadoUnicoSql(sql, param);

				// Município sem cadastro não exige validação do bairro
				if (verBairro != null && verBairro.get("VERBAIRRO") != null && "S".equals(verBairro.get("VERBAIRRO").toString()))
				{
					String sql2 = "select CODIGO, NOME from MBAIRRO where MUNICIPIO_CODIGO = :municipio and NOME = :bairro";
					// The municipality parameter is reused, so the second query filters by the
					// same code as the flag lookup.
					param.put("bairro", entidadeNova.getBairro());

					if (!getRepositorio().existeRegistroSql(sql2, param))
					{
						throw new LyceumException(MensagemLyceum.get("ServicoUnidadeEnsinoDAO.validarOperacao.bairro.invalido"));
					}
				}
			}
		}
	}

	/**
	 * Após operação, realiza remoção dos relacionamentos da Unidade de Ensino com as conveniadas quando esta for excluida.
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void posOperacao(Ly_unidade_ensino entidadeVelha, Ly_unidade_ensino entidadeNova, OperacaoDAO operacao)
	{
		// entidadeVelha supplies the removed unit's code; insertions and alterations do nothing
		// here.
		if (operacao.equals(OperacaoDAO.REMOCAO))
		{
			// Services, then contacts, are removed before the conveniadas themselves; each list is
			// fetched by the unit's code and deleted one row at a time, and a null or empty list
			// is skipped.
			List<Ly_conveniada_servicos> conveniadasServicos = servicoConveniadaServicosDAO.listarConveniadasServicos(entidadeVelha.getUnidade_ens());
			if (!Validacoes.ehNullOuVazio(conveniadasServicos))
			{
				for (Ly_conveniada_servicos ly_conveniada_servicos : conveniadasServicos)
				{
					servicoConveniadaServicosDAO.remover(ly_conveniada_servicos);
				}
			}

			List<Ly_conveniada_contatos> conveniadasContatos = servicoConveniadaContatosDAO.listarConveniadasContatos(entidadeVelha.getUnidade_ens());
			if (!Validacoes.ehNullOuVazio(conveniadasContatos))
			{
				for (Ly_conveniada_contatos ly_conveniada_contatos : conveniadasContatos)
				{
					servicoConveniadaContatosDAO.remover(ly_conveniada_contatos);
				}
			}

			List<Ly_conveniada> conveniadas = servicoConveniadaDAO.listarConveniadas(entidadeVelha.getUnidade_ens());
			if (!Validacoes.ehNullOuVazio(conveniadas))
			{
				for (Ly_conveniada ly_conveniada : conveniadas)
				{
					servicoConveniadaDAO.remover(ly_conveniada);
				}
			}
		}
	}

	public List<DataMap> listarVwFaculdade(String faculdade, String nomeUnidadeEnsino)
	{
		// Restricted to rows flagged ENSINO='S', unlike listarVwFaculdadeSemEnsino, which returns
		// every row of the view.
		String sql = "select * from VW_FACULDADE \n" 
					+"where ENSINO='S' ";
		
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(faculdade))
		{
			sql += "and FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}

		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino))
		{
			sql += "and NOME_COMP like :nomeUnidadeEnsino ";
			// Partial match: 'Norte' becomes '%Norte%'.
			param.put("nomeUnidadeEnsino", "%" + nomeUnidadeEnsino + "%");
		}		
		
		sql += "\norder by FACULDADE";

		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	
	public List<DataMap> listarVwFaculdadeSemEnsino(String faculdade, String nomeUnidadeEnsino){ 
		
		// Adds a display label from ENSINO: a row with 'S' and name 'Campus X' yields 'Campus X -
		// Unidade Ensino', and any other value yields 'Campus X - Unidade Física'.
		String sql = "SELECT *, \n"
		+ " CASE ENSINO \n" 
		+ " WHEN 'S' THEN NOME_COMP + ' - Unidade Ensino' \n"
		+ " ELSE NOME_COMP + ' - Unidade Física' END AS unidade \n"
		+ " FROM VW_FACULDADE \n"
		+ " WHERE 1 = 1 \n";
		
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(faculdade)) 
		{
			sql += "AND FACULDADE = :faculdade \n";
			param.put("faculdade", faculdade);
		}
		
		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) 
		{
			sql += "AND NOME_COMP LIKE :nomeUnidadeEnsino \n";
			param.put("nomeUnidadeEnsino",  "%" + nomeUnidadeEnsino + "%");
		}
		
		sql += "ORDER BY FACULDADE";

		return getRepositorio().buscarSqlMap(sql, param);

	}
}
