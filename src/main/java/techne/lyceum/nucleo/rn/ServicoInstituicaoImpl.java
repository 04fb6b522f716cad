package techne.lyceum.nucleo.rn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Serviço responsável por implementar as operações de Instituicao
 */
@Service("servicoInstituicao")
public class ServicoInstituicaoImpl implements ServicoInstituicao {

	/**
	 * Every query in this class goes through this repository, including the raw Connection used by
	 * the SemLimite methods.
	 */
	private Repositorio repositorio;

	/**
	 * Spring injects the repository through this setter after construction, and until then
	 * repositorio is null.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	// Variáveis de classe
	private static String PAIS_PADRAO = "BRASIL";

	/**
	 * Método para listar as instituições e, caso o campo pais não seja
	 * informado, o sistema mostrará as instituições brasileiras
	 */
	@Override
	public List<DataMap> listarInstituicoes(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais, String nomePais, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj, QueryAttributes queryAttributes) {
		// Inicializa Objeto de Listagem de Instituições
		List<DataMap> dadosInstituicoes = new ArrayList<DataMap>();

		// Filtra lista de dados com base no parâmetro *codPais* ou no parâmetro
		// *nomeMunicipio*
		if ((codPais != null) || (nomeMunicipio != null)) {
			// Inicializa variável que indica se filtro de país brasileiro é
			// válido
			Boolean filtroPaisBrasileiroValido = true;

			// Inicializa variável que armazena possíveis inexistências de países
			// de acordo com par de parâmetros informados (*codPais* e *nomePais*)
			Boolean filtroPaisInvalido = false;

			// Inicializa variável que armazena possíveis inexistências de todos
			// os parâmetros utilizados para realização de filtro na pesquisa
			Boolean todosParametrosNulos = (codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codPais == null) && (nomePais == null) && (codMunicipio == null) && (nomeMunicipio == null)
					&& ((listaCodTipoInstituicao == null) || (listaCodTipoInstituicao.isEmpty())) && (descricaoTipoInstituicao == null) && (cnpj == null);

			// Categoriza como país brasileiro os países de código brasileiro e/ou
			// que possuam o nome do país brasileiro relacionado, atribuindo valores
			// para a variável *filtroPaisBrasileiroValido*
			if (codPais != null) {
				// Constrói o SQL e o armazena no objeto *consultaSQL*
				String consultaSQL = "select 1 from Pais where pais = :codPais and " + "nome = 'BRASIL'";

				// Adiciona o parâmetro necessário que será usado na consulta SQL
				Map<String, Object> parsCodPais = new HashMap<String, Object>();
				// The lookup succeeds only when codPais is the code of the Pais row named
				// 'BRASIL'. Any other code, known or not, leaves filtroPaisBrasileiroValido false
				// and skips the Brazilian search, while the foreign search below still runs.
				parsCodPais.put("codPais", codPais);

				// Verifica se o país brasileiro, representado por seu código, existe
				// ou não existe na base de dados
				filtroPaisBrasileiroValido = repositorio.existeRegistro(consultaSQL, parsCodPais);

				// Verifica se não existe par entre os parâmetros *codPais* e
				// *nomePais* informados, atribuindo valores para a variável
				// *filtroPaisInvalido*
				if (nomePais != null) {
					// Constrói o SQL e o armazena no objeto *consultaSQL*
					consultaSQL = "select 1 from Pais where pais = :codPais and " + "nome = :nomePais";

					// Adiciona os parâmetros necessários que serão usados na
					// consulta SQL
					Map<String, Object> parsPais = new HashMap<String, Object>();
					// Code and name must belong to the same Pais row. A mismatch sets
					// filtroPaisInvalido, and the method returns an empty list before any
					// institution query. The name is compared exactly here, while the searches
					// below wrap nomePais in % for LIKE.
					parsPais.put("codPais", codPais);
					parsPais.put("nomePais", nomePais);

					// Verifica se existe o cadastro do país informado a partir
					// do seu código e nome
					filtroPaisInvalido = !repositorio.existeRegistro(consultaSQL, parsPais);
				}
			} else {
				// Categoriza nomes de país igual a sigla que se refere ao país
				// brasileiro como válida
				filtroPaisBrasileiroValido = (nomePais == null) || (nomePais.equalsIgnoreCase(PAIS_PADRAO));
			}

			// Retorna lista vazia como resultado se país informado não existe
			if (filtroPaisInvalido)
				return new ArrayList<DataMap>();

			// Lista as instituições brasileiras se não houver filtro ou se o
			// filtro de país brasileiro for válido
			if (todosParametrosNulos || filtroPaisBrasileiroValido) {
				// Adiciona lista de registros de instituições brasileiras, através
				// da chamada ao método auxiliar
				dadosInstituicoes = this.listarInstituicoesBrasileiras(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, codMunicipio, nomeMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj, queryAttributes);
			}

			// Adiciona as instituições de país estrangeiro, através da chamada ao
			// método auxiliar
			dadosInstituicoes.addAll(this.listarInstituicoesEstrangeiras(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, codPais, nomePais, codMunicipio, nomeMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj, queryAttributes));

			// Verifica se *codPais* e *nomeMunicipio* estão nulos para filtrar
			// instituições mistas
			if (todosParametrosNulos || ((codPais == null) && (nomeMunicipio == null))) {
				// Adiciona lista de registro de instituições com município não
				// cadastrado
				dadosInstituicoes.addAll(this.listarInstituicoesMunicipiosInexistentes(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, nomePais, codMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj, queryAttributes));
			}
		} else {
			// Sem *codPais* e *nomeMunicipio*, lista as instituições diretamente
			dadosInstituicoes = this.listarInstituicoesDireto(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, nomePais, codMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj, queryAttributes);
		}

		// Retorna lista de todos registro de instituições
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param nomePais
	 * @param codMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	private List<DataMap> listarInstituicoesDireto(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj,
			QueryAttributes queryAttributes) {

		// Inicializa Query com os dados para exibição no grid
		String consulta = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Municipio
				"mun.NOME as nomeMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON t.TIPO_INST = i.TIPO_INST " +

				// JOIN para obtenção do nome do município
				"LEFT JOIN MUNICIPIO mun ON i.MUNICIPIO = mun.CODIGO " +

				// Início da Cláusula WHERE
				"WHERE ";

		// Constrói o SQL e o armazena no objeto *consulta*
		consulta += "(((:codInstituicao is not null) and (i.OUTRA_FACULDADE = :codInstituicao)) or (:codInstituicao is null)) and ";
		// Every filter uses the form "(:x is not null and column op :x) or (:x is null)", so one
		// fixed statement serves all combinations: a null parameter turns its clause into true.
		// Each named parameter must therefore be put in pars even when it is null.
		consulta += "(((:nomeCompletoInstituicao is not null) and (i.NOME_COMP like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consulta += "(((:nomeAbreviadoInstituicao is not null) and (i.NOME_ABREV like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		// nomePais is matched by LIKE with no country restriction, so Brazilian and foreign
		// institutions come back together in this direct search.
		consulta += "(((:nomePais is not null) and (i.PAIS like :nomePais)) or (:nomePais is null)) and ";
		// The LEFT JOIN on MUNICIPIO keeps institutions whose município is null or unknown, giving
		// a null nomeMunicipio. The INNER JOIN on type drops any institution whose TIPO_INST has
		// no LY_TIPO_INSTITUICAO row.
		consulta += "(((:codMunicipio is not null) and (i.MUNICIPIO = :codMunicipio)) or (:codMunicipio is null)) and ";
		consulta += "(((:descricaoTipoInstituicao is not null) and (t.DESCRICAO like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		// This last clause has no trailing "and", so the optional type list below is appended with
		// a leading AND.
		consulta += "(((:cnpj is not null) and (i.CGC = :cnpj)) or (:cnpj is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codInstituicao", codInstituicao);
		// Text filters become substring patterns: "Federal" is bound as "%Federal%". A null stays
		// null, so its clause is disabled. An empty string becomes "%%", which matches every
		// non-null value. A % or _ inside the value keeps its LIKE meaning.
		pars.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		pars.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		pars.put("nomePais", (nomePais == null) ? null : "%" + nomePais + "%");
		// Codes are bound as given and compared with =, so an empty string matches only an empty
		// column and is not treated as a missing filter.
		pars.put("codMunicipio", codMunicipio);
		pars.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		pars.put("cnpj", cnpj);

		// A null or empty list adds no type restriction. The codes are inlined as quoted literals
		// rather than bound, so each embedded single quote is doubled: ["A", "B'C"] becomes 'A',
		// 'B''C'.
		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				// The first element opens the list without a comma. listaItens is never null after
				// the loop, because this branch requires a non-empty list.
				if (i == 0) {
					// String.valueOf turns a null element into the text null, which is then quoted
					// as 'null'.
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consulta += " AND i.TIPO_INST in (" + listaItens + ") ";
		}

		// Executa query e retorna resultado de consulta
		return repositorio.buscarSqlMap(consulta, pars, queryAttributes);
	}

	/**
	 * Método auxiliar para listar as instituições brasileiras (país padrão) do
	 * sistema
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param codMunicipio
	 * @param nomeMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesBrasileiras(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj,
			QueryAttributes queryAttributes) {

		// Inicializa Query com os dados para exibição no grid sem a informação
		// de *nomeMunicipio*
		String consultaSemMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.outraFaculdade as outraFaculdade, " + "i.nomeComp as nomeComp, " + "i.nomeAbrev as nomeAbrev, " + "i.pais as nomePais, " + "i.municipio as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.tipoInstituicao.tipoInst as tipoInst, " + "i.tipoInstituicao.descricao as descricao, " +

				// Atributos Gerais da Instituição
				"i.cgc as cgc, " + "i.webSite as webSite, " + "i.EMail as EMail, " + "i.endereco as endereco, " + "i.endNum as endNum, " + "i.endCompl as endCompl, " + "i.bairro as bairro, " + "i.cep as cep, " + "i.fone as fone, " + "i.fax as fax, "
				+ "i.tipoOrigem as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.flField01 as FL_FIELD_01, " + "i.flField02 as FL_FIELD_02, " + "i.flField03 as FL_FIELD_03, " + "i.flField04 as FL_FIELD_04, " + "i.flField05 as FL_FIELD_05 " + "FROM Instituicao i " +

				// Início da Cláusula WHERE, restrita a instituições sem município
				"WHERE i.municipio is null and ";

		// Contrói o SQL e o armazena no objeto *consultaSemMunicipio*
		consultaSemMunicipio += "(((:codInstituicao is not null) and (i.outraFaculdade = :codInstituicao)) or (:codInstituicao is null)) and ";
		consultaSemMunicipio += "(((:nomeCompletoInstituicao is not null) and (i.nomeComp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consultaSemMunicipio += "(((:nomeAbreviadoInstituicao is not null) and (i.nomeAbrev like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		// Brazilian rows are those whose pais is null or equal to PAIS_PADRAO. The caller's
		// country filters are not part of this method.
		consultaSemMunicipio += "((i.pais is null) or (i.pais = :nomePais)) and ";
		// This query returns only rows with a null municipio, so when codMunicipio is given it
		// matches nothing, and only the query with município can return rows.
		consultaSemMunicipio += "(((:codMunicipio is not null) and (i.municipio = :codMunicipio)) or (:codMunicipio is null)) and ";
		consultaSemMunicipio += "(((:descricaoTipoInstituicao is not null) and (i.tipoInstituicao.descricao like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		consultaSemMunicipio += "(((:cnpj is not null) and (i.cgc = :cnpj)) or (:cnpj is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		// sem a informação de nomeMunicipio
		Map<String, Object> parsSemMunicipio = new HashMap<String, Object>();
		parsSemMunicipio.put("codInstituicao", codInstituicao);
		parsSemMunicipio.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		parsSemMunicipio.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		// This is always bound to PAIS_PADRAO, whatever country the caller asked for.
		parsSemMunicipio.put("nomePais", PAIS_PADRAO);
		parsSemMunicipio.put("codMunicipio", codMunicipio);
		parsSemMunicipio.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		parsSemMunicipio.put("cnpj", cnpj);

		// This is the same inlined, quote-doubled type list as in listarInstituicoesDireto,
		// written against the JPQL path i.tipoInstituicao.tipoInst.
		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				if (i == 0) {
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consultaSemMunicipio += " AND i.tipoInstituicao.tipoInst in (" + listaItens + ") ";
		}

		// Inicializa Query com os dados para exibição no grid com a informação
		// de *nomeMunicipio*
		String consultaComMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.outraFaculdade as outraFaculdade, " + "i.nomeComp as nomeComp, " + "i.nomeAbrev as nomeAbrev, " + "i.pais as nomePais, " + "i.municipio as codMunicipio, " +

				// Atributos do Municipio
				"m.nome as nomeMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.tipoInstituicao.tipoInst as tipoInst, " + "i.tipoInstituicao.descricao as descricao, " +

				// Atributos Gerais da Instituição
				"i.cgc as cgc, " + "i.webSite as webSite, " + "i.EMail as EMail, " + "i.endereco as endereco, " + "i.endNum as endNum, " + "i.endCompl as endCompl, " + "i.bairro as bairro, " + "i.cep as cep, " + "i.fone as fone, " + "i.fax as fax, "
				+ "i.tipoOrigem as tipoOrigem " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM Instituicao i, Municipio m " +

				// Início da Cláusula WHERE, com junção ao município
				"WHERE i.municipio = m.municipio and ";

		// Contrói o SQL e o armazena no objeto *consultaComMunicipio*
		consultaComMunicipio += "(((:codInstituicao is not null) and (i.outraFaculdade = :codInstituicao)) or (:codInstituicao is null)) and ";
		// The WHERE join to Municipio excludes institutions whose municipio code has no Municipio
		// entry. Unlike the query without município, this select returns no FL_FIELD columns, so
		// those maps carry no flex-field keys.
		consultaComMunicipio += "(((:nomeCompletoInstituicao is not null) and (i.nomeComp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consultaComMunicipio += "(((:nomeAbreviadoInstituicao is not null) and (i.nomeAbrev like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		// Requiring i.municipio = m.municipio makes this result disjoint from the query without
		// município, which requires a null municipio, so merging the two lists cannot repeat an
		// institution.
		consultaComMunicipio += "((i.pais is null) or (i.pais = :nomePais)) and ";
		consultaComMunicipio += "(((:codMunicipio is not null) and (i.municipio = :codMunicipio)) or (:codMunicipio is null)) and ";
		// nomeMunicipio filters by a substring of the município name, for example "Paulo" is bound
		// as "%Paulo%".
		consultaComMunicipio += "(((:nomeMunicipio is not null) and (m.nome like :nomeMunicipio)) or (:nomeMunicipio is null)) and ";
		consultaComMunicipio += "(((:descricaoTipoInstituicao is not null) and (i.tipoInstituicao.descricao like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		consultaComMunicipio += "(((:cnpj is not null) and (i.cgc = :cnpj)) or (:cnpj is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		// com a informação de nomeMunicipio
		Map<String, Object> parsComMunicipio = new HashMap<String, Object>();
		parsComMunicipio.put("codInstituicao", codInstituicao);
		parsComMunicipio.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		parsComMunicipio.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		// This uses the same fixed PAIS_PADRAO binding as the query without município.
		parsComMunicipio.put("nomePais", PAIS_PADRAO);
		parsComMunicipio.put("codMunicipio", codMunicipio);
		parsComMunicipio.put("nomeMunicipio", (nomeMunicipio == null) ? null : "%" + nomeMunicipio + "%");
		parsComMunicipio.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		parsComMunicipio.put("cnpj", cnpj);

		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				if (i == 0) {
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consultaComMunicipio += " AND i.tipoInstituicao.tipoInst in (" + listaItens + ") ";
		}

		// Inicializa variável de resultados de registros
		List<DataMap> dadosInstituicoes = new ArrayList<DataMap>();

		// Pesquisa instituições sem município apenas se *nomeMunicipio* não for
		// informado
		if (nomeMunicipio == null) {
			// Pesquisa instituições sem o atributo *nomeMunicipio*
			dadosInstituicoes = repositorio.buscarJPQLMap(consultaSemMunicipio, parsSemMunicipio, queryAttributes);

			// Adiciona *nomeMunicipio* para todas as instituições em sua forma
			// nula
			if (!dadosInstituicoes.isEmpty()) {
				// Percorre todas as instituições
				for (DataMap dadosInstituicao : dadosInstituicoes) {
					// Adiciona nomeMunicipio como nulo
					dadosInstituicao.put("nomeMunicipio", null);
				}
			}
		}

		// Pesquisa instituições com o atributo *nomeMunicipio*
		dadosInstituicoes.addAll(repositorio.buscarJPQLMap(consultaComMunicipio, parsComMunicipio, queryAttributes));

		// Verifica resultado se não for vazio
		if (!dadosInstituicoes.isEmpty()) {
			// Atribui o código do país brasileiro como padrão na listagem de
			// registros
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				// Define codPais conforme a presença de nomePais
				if ((String) dadosInstituicao.get("nomePais") == null) {
					// A row with a null pais gets a null codPais. Otherwise codPais receives the
					// PAIS_PADRAO text, not a code read from Pais.
					dadosInstituicao.put("codPais", null);
				} else {
					dadosInstituicao.put("codPais", PAIS_PADRAO);
				}
			}
		} else {
			// Retorna lista vazia
			return dadosInstituicoes;
		}

		// Retorna todos os dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições estrangeiras do sistema
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param codPais
	 * @param nomePais
	 * @param codMunicipio
	 * @param nomeMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesEstrangeiras(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais, String nomePais, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao,
			String descricaoTipoInstituicao, String cnpj, QueryAttributes queryAttributes) {

		// Inicializa Query com os dados para exibição no grid sem a informação
		// de *nomeMunicipio*
		String consultaSemMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.outraFaculdade as outraFaculdade, " + "i.nomeComp as nomeComp, " + "i.nomeAbrev as nomeAbrev, " + "p.pais as codPais, " + "i.pais as nomePais, " + "i.municipio as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.tipoInstituicao.tipoInst as tipoInst, " + "i.tipoInstituicao.descricao as descricao, " +

				// Atributos Gerais da Instituição
				"i.cgc as cgc, " + "i.webSite as webSite, " + "i.EMail as EMail, " + "i.endereco as endereco, " + "i.endNum as endNum, " + "i.endCompl as endCompl, " + "i.bairro as bairro, " + "i.cep as cep, " + "i.fone as fone, " + "i.fax as fax, "
				+ "i.tipoOrigem as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.flField01 as FL_FIELD_01, " + "i.flField02 as FL_FIELD_02, " + "i.flField03 as FL_FIELD_03, " + "i.flField04 as FL_FIELD_04, " + "i.flField05 as FL_FIELD_05 " + "FROM Instituicao i, Pais p " +

				// Início da Cláusula WHERE, restrita a instituições estrangeiras
				// sem município
				"WHERE i.municipio is null and " + "i.pais = p.nome and " + "i.pais <> 'BRASIL' and ";

		// Contrói o SQL e o armazena no objeto *consultaSemMunicipio*
		consultaSemMunicipio += "(((:codInstituicao is not null) and (i.outraFaculdade = :codInstituicao)) or (:codInstituicao is null)) and ";
		consultaSemMunicipio += "(((:nomeCompletoInstituicao is not null) and (i.nomeComp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consultaSemMunicipio += "(((:nomeAbreviadoInstituicao is not null) and (i.nomeAbrev like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		// codPais is matched on the Pais row joined by name (i.pais = p.nome), so an institution
		// whose pais text has no Pais row is never returned here.
		consultaSemMunicipio += "(((:codPais is not null) and (p.pais = :codPais)) or (:codPais is null)) and ";
		// Here nomePais is a LIKE pattern, so a fragment of a country name matches every stored
		// name that contains it.
		consultaSemMunicipio += "(((:nomePais is not null) and (i.pais like :nomePais)) or (:nomePais is null)) and ";
		consultaSemMunicipio += "(((:codMunicipio is not null) and (i.municipio = :codMunicipio)) or (:codMunicipio is null)) and ";
		consultaSemMunicipio += "(((:descricaoTipoInstituicao is not null) and (i.tipoInstituicao.descricao like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		consultaSemMunicipio += "(((:cnpj is not null) and (i.cgc = :cnpj)) or (:cnpj is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		// sem a informação de nomeMunicipio
		Map<String, Object> parsSemMunicipio = new HashMap<String, Object>();
		parsSemMunicipio.put("codInstituicao", codInstituicao);
		parsSemMunicipio.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		parsSemMunicipio.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		parsSemMunicipio.put("codPais", codPais);
		// Unlike the Brazilian search, the caller's nomePais is used here, wrapped in %.
		parsSemMunicipio.put("nomePais", (nomePais == null) ? null : "%" + nomePais + "%");
		parsSemMunicipio.put("codMunicipio", codMunicipio);
		parsSemMunicipio.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		parsSemMunicipio.put("cnpj", cnpj);

		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				if (i == 0) {
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consultaSemMunicipio += " AND i.tipoInstituicao.tipoInst in (" + listaItens + ") ";
		}

		// Inicializa Query com os dados para exibição no grid com a informação
		// de *nomeMunicipio*
		String consultaComMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.outraFaculdade as outraFaculdade, " + "i.nomeComp as nomeComp, " + "i.nomeAbrev as nomeAbrev, " + "m.pais.pais as codPais, " + "i.pais as nomePais, " + "i.municipio as codMunicipio, " +

				// Atributos do Municipio
				"m.nome as nomeMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.tipoInstituicao.tipoInst as tipoInst, " + "i.tipoInstituicao.descricao as descricao, " +

				// Atributos Gerais da Instituição
				"i.cgc as cgc, " + "i.webSite as webSite, " + "i.EMail as EMail, " + "i.endereco as endereco, " + "i.endNum as endNum, " + "i.endCompl as endCompl, " + "i.bairro as bairro, " + "i.cep as cep, " + "i.fone as fone, " + "i.fax as fax, "
				+ "i.tipoOrigem as tipoOrigem " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM Instituicao i, MunicipioEstrangeiro m " +

				// Início da Cláusula WHERE, com junção ao município estrangeiro
				"WHERE i.municipio = m.municipioEstrangeiro and " + "i.pais = m.pais.nome and " + "i.pais <> 'BRASIL' and ";

		// Contrói o SQL e o armazena no objeto *consultaComMunicipio*
		consultaComMunicipio += "(((:codInstituicao is not null) and (i.outraFaculdade = :codInstituicao)) or (:codInstituicao is null)) and ";
		// The município must belong to the institution's own country, because the WHERE requires
		// i.pais = m.pais.nome. 'BRASIL' is excluded in both queries of this method.
		consultaComMunicipio += "(((:nomeCompletoInstituicao is not null) and (i.nomeComp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consultaComMunicipio += "(((:nomeAbreviadoInstituicao is not null) and (i.nomeAbrev like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		// For rows with município, codPais is taken from the município's country, m.pais.pais.
		consultaComMunicipio += "(((:codPais is not null) and (m.pais.pais = :codPais)) or (:codPais is null)) and ";
		consultaComMunicipio += "(((:nomePais is not null) and (i.pais like :nomePais)) or (:nomePais is null)) and ";
		consultaComMunicipio += "(((:codMunicipio is not null) and (i.municipio = :codMunicipio)) or (:codMunicipio is null)) and ";
		consultaComMunicipio += "(((:nomeMunicipio is not null) and (m.nome like :nomeMunicipio)) or (:nomeMunicipio is null)) and ";
		consultaComMunicipio += "(((:descricaoTipoInstituicao is not null) and (i.tipoInstituicao.descricao like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		consultaComMunicipio += "(((:cnpj is not null) and (i.cgc = :cnpj)) or (:cnpj is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		// com a informação de nomeMunicipio
		Map<String, Object> parsComMunicipio = new HashMap<String, Object>();
		parsComMunicipio.put("codInstituicao", codInstituicao);
		parsComMunicipio.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		parsComMunicipio.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		parsComMunicipio.put("codPais", codPais);
		parsComMunicipio.put("nomePais", (nomePais == null) ? null : "%" + nomePais + "%");
		parsComMunicipio.put("codMunicipio", codMunicipio);
		// Only the query with município binds nomeMunicipio, and the other query is skipped
		// entirely when it is set.
		parsComMunicipio.put("nomeMunicipio", (nomeMunicipio == null) ? null : "%" + nomeMunicipio + "%");
		parsComMunicipio.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		parsComMunicipio.put("cnpj", cnpj);

		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				if (i == 0) {
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consultaComMunicipio += " AND i.tipoInstituicao.tipoInst in (" + listaItens + ") ";
		}

		// Inicializa variável de resultados de registros
		List<DataMap> dadosInstituicoes = new ArrayList<DataMap>();

		// Pesquisa instituições sem município apenas se *nomeMunicipio* não for
		// informado
		if (nomeMunicipio == null) {
			// Pesquisa instituições sem o atributo *nomeMunicipio*
			dadosInstituicoes = repositorio.buscarJPQLMap(consultaSemMunicipio, parsSemMunicipio, queryAttributes);

			// Adiciona *nomeMunicipio* para todas as instituições em sua forma
			// nula
			if (!dadosInstituicoes.isEmpty()) {
				// Percorre todas as instituições
				for (DataMap dadosInstituicao : dadosInstituicoes) {
					// Adiciona nomeMunicipio como nulo
					dadosInstituicao.put("nomeMunicipio", null);
				}
			}
		}

		// Pesquisa instituições com o atributo *nomeMunicipio*
		dadosInstituicoes.addAll(repositorio.buscarJPQLMap(consultaComMunicipio, parsComMunicipio, queryAttributes));

		// Return list containing all query results
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições com município não cadastrado
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param nomePais
	 * @param codMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesMunicipiosInexistentes(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj,
			QueryAttributes queryAttributes) {

		// Inicializa Query com os dados para exibição no grid
		String consulta = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON t.TIPO_INST = i.TIPO_INST " +

				// Início da Cláusula WHERE
				"WHERE ";

		// Constrói o SQL e o armazena no objeto *consulta*
		consulta += "(((:codInstituicao is not null) and (i.OUTRA_FACULDADE = :codInstituicao)) or (:codInstituicao is null)) and ";
		// This native query has no country or município join, so the NOT EXISTS tests below decide
		// which rows qualify.
		consulta += "(((:nomeCompletoInstituicao is not null) and (i.NOME_COMP like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) and ";
		consulta += "(((:nomeAbreviadoInstituicao is not null) and (i.NOME_ABREV like :nomeAbreviadoInstituicao)) or (:nomeAbreviadoInstituicao is null)) and ";
		consulta += "(((:nomePais is not null) and (i.PAIS like :nomePais)) or (:nomePais is null)) and ";
		consulta += "(((:codMunicipio is not null) and (i.MUNICIPIO = :codMunicipio)) or (:codMunicipio is null)) and ";
		consulta += "(((:descricaoTipoInstituicao is not null) and (t.DESCRICAO like :descricaoTipoInstituicao)) or (:descricaoTipoInstituicao is null)) and ";
		consulta += "(((:cnpj is not null) and (i.CGC = :cnpj)) or (:cnpj is null)) ";

		// Continuação da Clausula Where contendo a verificação da existencia de
		// país ou município cadastrado
		consulta += "and (not exists (select 1 from HD_PAIS p where i.PAIS is null or i.PAIS = 'BRASIL' or i.PAIS = p.NOME) or ";
		// Both NOT EXISTS arms depend on the outer row. The first arm is true only when i.PAIS is
		// filled, differs from 'BRASIL' and matches no HD_PAIS.NOME. A null PAIS makes its
		// subquery match every HD_PAIS row, so that arm is false. The grouped second arm is true
		// only when i.MUNICIPIO is filled and is found in neither HD_MUNICIPIO nor
		// HD_MUNICIPIO_ESTRANGEIRO. Example: PAIS null with a MUNICIPIO code absent from both
		// tables selects the row. PAIS null with MUNICIPIO null does not.
		consulta += "(not exists (select 1 from HD_MUNICIPIO m where i.MUNICIPIO is null or i.MUNICIPIO = m.MUNICIPIO) and ";
		// Each NOT EXISTS holds for every row when its lookup table has no rows at all, because
		// the subquery then returns nothing whatever the outer values are.
		consulta += "not exists (select 1 from HD_MUNICIPIO_ESTRANGEIRO me where i.MUNICIPIO is null or i.MUNICIPIO = me.MUNICIPIO_ESTRANGEIRO))) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codInstituicao", codInstituicao);
		pars.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");
		pars.put("nomeAbreviadoInstituicao", (nomeAbreviadoInstituicao == null) ? null : "%" + nomeAbreviadoInstituicao + "%");
		pars.put("nomePais", (nomePais == null) ? null : "%" + nomePais + "%");
		pars.put("codMunicipio", codMunicipio);
		pars.put("descricaoTipoInstituicao", (descricaoTipoInstituicao == null) ? null : "%" + descricaoTipoInstituicao + "%");
		pars.put("cnpj", cnpj);

		if ((listaCodTipoInstituicao != null) && (!listaCodTipoInstituicao.isEmpty())) {
			// Inicializa variável que armazenará os itens do array
			String listaItens = null;

			// Percorre os itens do array e transforma em *String*, escapando
			// aspas simples
			for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
				if (i == 0) {
					listaItens = "'" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				} else {
					listaItens += ", '" + String.valueOf(listaCodTipoInstituicao.get(i)).replace("'", "''") + "'";
				}
			}

			// Concatena consulta com o parâmetro em lista de tipos de
			// instituições
			consulta += " AND i.TIPO_INST in (" + listaItens + ") ";
		}

		// Executa query e obtém resultado de consulta
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars, queryAttributes);

		// Verifica resultado se não for vazio
		if (!dadosInstituicoes.isEmpty()) {
			// Atribui codPais e nomeMunicipio como nulos para os registros
			// obtidos
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				// Set to null so these maps carry the same keys as the Brazilian and foreign lists
				// they are merged with.
				dadosInstituicao.put("codPais", null);
				dadosInstituicao.put("nomeMunicipio", null);
			}
		} else {
			// Retorna lista vazia
			return dadosInstituicoes;
		}

		// Retorna todos os dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * <p>
	 * Método para listar Contatos de Unidade de Ensino Conveniada
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoInstituicao#listarConveniadaContatos
	 * (java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional
	public List<DataMap> listarConveniadaContatos(String codUnidadeEnsino, String codFuncao) {

		// Inicializa Query com os dados para exibição no grid
		String consulta = "SELECT DISTINCT " +

		// Atributos do contato da conveniada
				"cc.id.faculdade as faculdade, " + "f.funcao as funcao, " + "f.descricao as descricaoFuncao, " +

				// Atributos do pessoa dos contatos
				"p.codPessoa as codPessoa, " + "p.nomeCompleto as nomeCompleto, " + "p.nomeAbreviado as nomeAbreviado, " + "p.sexo as sexo, " + "p.estadoCivil as estadoCivil, " + "p.paisNascimento as paisNascimento, " + "p.dataNascimento as dataNascimento, "
				+ "p.nacionalidade as nacionalidade, " + "p.nomePai as nomePai, " + "p.nomeMae as nomeMae, " +

				// Atributos de Endereço Residencial
				"p.enderecoResidencial.logradouro as enderecoResidencialLogradouro, " + "p.enderecoResidencial.numero as enderecoResidencialNumero, " + "p.enderecoResidencial.complemento as enderecoResidencialComplemento, "
				+ "p.enderecoResidencial.bairro as enderecoResidencialBairro, " + "p.enderecoResidencial.pais as enderecoResidencialPais, " + "p.enderecoResidencial.codMunicipio as enderecoResidencialCodMunicipio, "
				+ "p.enderecoResidencial.cep as enderecoResidencialCep, " +

				// Atributos de Telefone Residencial
				"p.telefoneResidencial.numeroCompleto as telefoneResidencialNumeroCompleto, " +

				// Outros Atributos da Pessoa
				"p.profissao as profissao, " + "p.nomeEmpresa as nomeEmpresa, " + "p.cargo as cargo, " +

				// Atributos de Endreço Comercial
				"p.enderecoComercial.logradouro as enderecoComercialLogradouro, " + "p.enderecoComercial.numero as enderecoComercialNumero, " + "p.enderecoComercial.bairro as enderecoComercialBairro, "
				+ "p.enderecoComercial.complemento as enderecoComercialComplemento, " + "p.enderecoComercial.pais as enderecoComercialPais, " + "p.enderecoComercial.codMunicipio as enderecoComercialCodMunicipio, "
				+ "p.enderecoComercial.cep as enderecoComercialCep, " +

				// Atributos de Telefone Comercial e Fax da Pessoa
				"p.telefoneComercial.numeroCompleto as telefoneComercialNumeroCompleto, " + "p.fax.numeroCompleto as faxNumeroCompleto, " +

				// Atributos de Documentos de Identificação
				"p.cpf as cpf, " + "p.passaporte as passaporte, " + "p.rg.numero as rgNumero, " + "p.rg.tipo as rgTipo, " + "p.rg.emissor as rgEmissor, " + "p.rg.uf as rgUf, " + "p.rg.dataExpedicao as rgDataExpedicao, " +

				// Atributo de Telefone Celular de Pessoa
				"p.celular.numeroCompleto as celularNumeroCompleto, " +

				// Atributos de Emails de Pessoa
				"p.emailExterno as emailExterno, " + "p.emailComercial as emailComercial, "

				+ "p.responsavel.fax.numeroCompleto as responsavelFaxNumeroCompleto, " + "p.telefoneResidencial.observacao as telefoneResidencialObservacao, "
				+ "p.telefoneComercial.observacao as telefoneComercialObservacao, " + "p.paisNascimento as paisNascimento, " + "p.certidaoNascimento.numero as certidaoNascimentoNumero, " + "p.certidaoNascimento.folha as certidaoNascimentoFolha, "
				+ "p.certidaoNascimento.livro as certidaoNascimentoLivro, " + "p.codMunicipioNascimento as codMunicipioNascimento, " + "p.certidaoNascimento.cartorioUf as certidaoNascimentoCartorioUf, "

				+ "p.emailInterno as emailInterno, " + "p.permiteUsarImagem as permiteUsarImagem " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa dos
				// Contatos
				"FROM ConveniadaContatos cc " +

				// JOIN São Necessários para Pesquisa dos Atributos e Parâmetros
				// Requeridos
				"JOIN cc.pessoa p " + "LEFT JOIN cc.funcao f " +

				// Início da Cláusula WHERE
				"WHERE ";

		// Contrói o SQL e o armazena no objeto *consulta*
		consulta += "(((:codUnidadeEnsino is not null) and (cc.id.faculdade = :codUnidadeEnsino)) or (:codUnidadeEnsino is null)) and ";
		// f comes from a LEFT JOIN. With codFuncao null, contacts without a função are kept. Once
		// codFuncao is given, the comparison on f.funcao drops them.
		consulta += "(((:codFuncao is not null) and (f.funcao = :codFuncao)) or (:codFuncao is null)) ";

		// Adiciona os parâmetros necessários que serão usados na consulta SQL
		Map<String, Object> pars = new HashMap<String, Object>();
		// A null codUnidadeEnsino lists contacts of every unit. The pessoa join is an inner join,
		// so a contact without a pessoa never appears.
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		pars.put("codFuncao", codFuncao);

		// Executa query e atribui resultado de consulta ao objeto de retorno
		List<DataMap> dadosConveniadaContatos = repositorio.buscarJPQLMap(consulta, pars);

		// Retorna Lista Obtida
		return dadosConveniadaContatos;
	}

	/**
	 * The required-field check runs before the query is built. The lookup only tests existence and
	 * returns no institution data.
	 */
	@Override
	public Boolean verificaSeExisteInsituicao(String codInstituicao) {
		// Verifica se Instituição foi Prenchida
		Validacoes.validarCampoObrigatorio(codInstituicao, "Código da Instituição");

		// cria string SQL para buscar Instituição informado na tela (campo
		// codInstituicao)
		String strVerificaInstituicao = "SELECT 1 FROM LY_INSTITUICAO WHERE outra_faculdade = :codInstituicao ";
		// Definicao de parametros
		Map<String, Object> params = new HashMap<String, Object>();
		// The statement is native SQL on LY_INSTITUICAO, so it goes through existeRegistroSql
		// rather than existeRegistro.
		params.put("codInstituicao", codInstituicao);

		// Retorna logica de existe ou nao na consulta
		return repositorio.existeRegistroSql(strVerificaInstituicao, params);
	}

	/**
	 * Metodo onde implementa consulta de Instituições para montagem de Lov
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @return lista de Instituições
	 */
	@Override
	public List<DataMap> listarInstituicoesTodas(String codInstituicao, String nomeCompletoInstituicao, QueryAttributes queryAttributes) {

		// Separa codigo e nome do instituicao para buscar registros com
		// parametro de codigo e *nomeCompletoInstituicao*
		String consulta = "SELECT DISTINCT outra_faculdade, nome_comp FROM Ly_instituicao WHERE (((:codInstituicao is not null) and (outra_faculdade = :codInstituicao)) or (:codInstituicao is null)) and (((:nomeCompletoInstituicao is not null) and (nome_comp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) ";

		// Definicao de parametros
		Map<String, Object> pars = new HashMap<String, Object>();
		// codInstituicao is compared with =, so an empty string is bound as is and matches only an
		// empty code.
		pars.put("codInstituicao", codInstituicao);
		// ehNullOuVazio sends an empty name as null, which disables the filter instead of turning
		// it into "%%".
		pars.put("nomeCompletoInstituicao", Validacoes.ehNullOuVazio(nomeCompletoInstituicao) ? null : "%" + nomeCompletoInstituicao + "%");

		// Consultando a lista de Instituições correspondentes a entrada e
		// retornando.
		return repositorio.buscarSqlMap(consulta, pars, queryAttributes);
	}

	/**
	 * Metodo onde implementa consulta de Faculdades para montagem de Lov
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @return list<DataMap>
	 */
	@Override
	public List<DataMap> listaFaculdadesTodas(String codInstituicao, String nomeCompletoInstituicao) {

		// Separa codigo e nome do instituicao para buscar registros com
		// parametro de codigo e *nomeCompletoInstituicao*
		String consulta = "SELECT DISTINCT faculdade, nome_comp FROM Ly_faculdade WHERE (((:codInstituicao is not null) and (faculdade = :codInstituicao)) or (:codInstituicao is null)) and (((:nomeCompletoInstituicao is not null) and (nome_comp like :nomeCompletoInstituicao)) or (:nomeCompletoInstituicao is null)) ";

		// Definicao de parametros
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codInstituicao", codInstituicao);
		// Only null is checked here, so an empty name becomes "%%" and matches every faculdade
		// with a non-null nome_comp.
		pars.put("nomeCompletoInstituicao", (nomeCompletoInstituicao == null) ? null : "%" + nomeCompletoInstituicao + "%");

		// Consultando a lista de Faculdades correspondentes a entrada e
		// retornando.
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);

		// retorna dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Metodo onde implementa consulta de Faculdades para montagem de Lov
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @return List
	 */
	@Override
	public List<DataMap> listaFaculdades(String codInstituicao, String nomeCompletoInstituicao) {
		// Separa codigo e nome do instituicao para buscar registros com
		// parametro de codigo e *nomeCompletoInstituicao*
		String consulta = "SELECT DISTINCT faculdade, nome_comp FROM Ly_faculdade WHERE 1=1 ";

		// Definicao de parametros
		Map<String, Object> pars = new HashMap<String, Object>();

		// "WHERE 1=1" lets each optional filter start with "and". A parameter is put in pars only
		// together with its placeholder, so the map never holds a name that is absent from the
		// SQL.
		if (!Validacoes.ehNullOuVazio(codInstituicao)) {
			pars.put("codInstituicao", codInstituicao);
			consulta += " and faculdade = :codInstituicao";
		}
		if (!Validacoes.ehNullOuVazio(nomeCompletoInstituicao)) {
			// This is a substring match, for example "Norte" is bound as "%Norte%".
			pars.put("nomeCompletoInstituicao", "%" + nomeCompletoInstituicao + "%");
			consulta += " and nome_comp like :nomeCompletoInstituicao";
		}

		// Consultando a lista de Faculdades correspondentes a entrada e
		// retornando.
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);

		// retorna dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Lista as faculdades físicas para preenchimento de drop down
	 * 
	 * @return lista de faculdades
	 */
	@Override
	public List<DataMap> listarFaculdadeDropDown() {
		// Only faculdades with FISICA = 'S' are listed, ordered by code.
		String sql = "SELECT FACULDADE, NOME_COMP FROM LY_FACULDADE where FISICA='S' ORDER BY FACULDADE";
		return repositorio.buscarSqlMap(sql);
	}

	/**
	 * Metodo que busca todo tipo de instituicao cadastrada
	 * 
	 */
	@Override
	public List<DataMap> listarTipoInstituicao() {

		// cria string SQL para buscar registros a partir do metodo buscarSqlMap
		String consulta = "SELECT TIPO_INST, DESCRICAO FROM LY_TIPO_INSTITUICAO ORDER BY DESCRICAO ";

		// Definicao de parametros
		Map<String, Object> params = new HashMap<String, Object>();

		// Executa query consultando todos os tipos de instituição
		return repositorio.buscarSqlMap(consulta, params);

	}

	/**
	 * Metodo onde aciona Query de consulta
	 * 
	 * @param codAluno
	 * @return Lista de dados obtidos
	 */
	@Override
	public List<DataMap> listarInstituicoesAluno(String codAluno) {
		// inicializa string
		String consulta = "SELECT DISTINCT i.outra_faculdade, i.nome_comp FROM Ly_instituicao i, Ly_hist_faculdade h WHERE aluno = :codAluno and h.outra_faculdade = i.outra_faculdade";

		// Definicao de parametros
		Map<String, Object> pars = new HashMap<String, Object>();
		// The join on outra_faculdade keeps only institutions present in the student's history,
		// and DISTINCT collapses repeated history rows to one per institution.
		pars.put("codAluno", codAluno);

		// Executar query se baseando no código
		List<DataMap> dadosInstituicoes = repositorio.buscarSqlMap(consulta, pars);

		// retorna dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * This reads the VW_OUTRAS_FACULDADES view. A null or empty instituicao lists every row.
	 */
	@Override
	public List<DataMap> listarOutrasFaculdades(String instituicao) {

		// Cria SQL para executar Query
		StringBuilder sb = new StringBuilder();
		// The \r\n breaks are layout only; the statement needs just whitespace between tokens.
		sb.append("SELECT \r\n");
		sb.append("  *\r\n");
		sb.append("FROM \r\n");
		sb.append("  VW_OUTRAS_FACULDADES\r\n");
		// "WHERE 1=1" is always true and lets the optional filter start with AND.
		sb.append("WHERE 1=1 \r\n");

		// inicializa Mapa de parametros
		Map<String, Object> parameters = new HashMap<String, Object>();

		// Se instituicao nao esta em branco
		if (!Validacoes.ehNullOuVazio(instituicao)) {
			// Concatena verificação no SQL para que seja realizada consulta por
			// Id
			sb.append("  AND OUTRA_FACULDADE = :instituicao \r\n");
			// Adiciona parâmetro da instituição
			parameters.put("instituicao", instituicao);
		}

		// ORDER BY must stay after the optional filter, because that filter is appended to the
		// WHERE above it.
		sb.append("ORDER BY \r\n");
		sb.append("  OUTRA_FACULDADE\r\n");
		sb.append("  ,NOME\r\n");

		// Executar query e retornar todos objetos
		return repositorio.buscarSqlMap(sb.toString(), parameters);
	}

	@Override
	public List<DataMap> listarFaculdadeVW(String faculdade, String nome) {

		String sql = "SELECT \r\n";
		sql += "  FACULDADE\r\n";
		sql += "  ,NOME_COMP \r\n";
		sql += "FROM \r\n";
		sql += "  VW_FACULDADE \r\n";
		sql += "WHERE \r\n";
		// FISICA = 'S' is always present, so the optional filters start with "and" without a 1=1
		// placeholder. nome is compared with =, not LIKE, so it must be the full name.
		sql += "  FISICA = 'S'\r\n";
		// Definicao de parametros
		Map<String, Object> parameters = new HashMap<String, Object>();
		// Se faculdade nao estiver em branco
		if (!Validacoes.ehNullOuVazio(faculdade)) {

			// Concatena o codigo
			sql += "  and FACULDADE = :faculdade\r\n";

			// Insere código
			parameters.put("faculdade", faculdade);
		}

		// Se não esta em branco
		if (!Validacoes.ehNullOuVazio(nome)) {

			// Concatena o nome
			sql += "  and NOME_COMP = :nome\r\n";

			// Insere nome
			parameters.put("nome", nome);
		}

		// Concatena campo de ordenação
		sql += "ORDER BY \r\n";
		// The ordering is appended after every optional filter.
		sql += "  FACULDADE \r\n";

		// Retorna lista de faculdades obtida
		return repositorio.buscarSqlMap(sql, parameters);
	}

	/**
	 * Método para listar as instituições sem limite de resultados e, caso o campo
	 * pais não seja informado, o sistema mostrará as instituições brasileiras
	 */
	@Override
	public List<DataMap> listarInstituicoesSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais, String nomePais, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao,
			String descricaoTipoInstituicao, String cnpj) {
		// Inicializa Objeto de Listagem de Instituições
		List<DataMap> dadosInstituicoes = new ArrayList<DataMap>();

		// Filtra lista de dados com base no parâmetro *codPais* ou no parâmetro
		// *nomeMunicipio*
		if ((codPais != null) || (nomeMunicipio != null)) {
			// Inicializa variável que indica se filtro de país brasileiro é
			// válido
			Boolean filtroPaisBrasileiroValido = true;

			// Inicializa variável que armazena possíveis inexistências de países
			// de acordo com par de parâmetros informados (*codPais* e *nomePais*)
			Boolean filtroPaisInvalido = false;

			// Inicializa variável que armazena possíveis inexistências de todos
			// os parâmetros utilizados para realização de filtro na pesquisa
			Boolean todosParametrosNulos = (codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codPais == null) && (nomePais == null) && (codMunicipio == null) && (nomeMunicipio == null)
					&& ((listaCodTipoInstituicao == null) || (listaCodTipoInstituicao.isEmpty())) && (descricaoTipoInstituicao == null) && (cnpj == null);

			// Categoriza como país brasileiro os países de código brasileiro e/ou
			// que possuam o nome do país brasileiro relacionado, atribuindo valores
			// para a variável *filtroPaisBrasileiroValido*
			if (codPais != null) {
				// Constrói o SQL e o armazena no objeto *consultaSQL*
				String consultaSQL = "select 1 from Pais where pais = :codPais and " + "nome = 'BRASIL'";

				// Adiciona o parâmetro necessário que será usado na consulta SQL
				Map<String, Object> parsCodPais = new HashMap<String, Object>();
				// As in listarInstituicoes, only the code of the Pais row named 'BRASIL' enables
				// the Brazilian search.
				parsCodPais.put("codPais", codPais);

				// Verifica se o país brasileiro, representado por seu código, existe
				// ou não existe na base de dados
				filtroPaisBrasileiroValido = repositorio.existeRegistro(consultaSQL, parsCodPais);

				// Verifica se não existe par entre os parâmetros *codPais* e
				// *nomePais* informados, atribuindo valores para a variável
				// *filtroPaisInvalido*
				if (nomePais != null) {
					// Constrói o SQL e o armazena no objeto *consultaSQL*
					consultaSQL = "select 1 from Pais where pais = :codPais and " + "nome = :nomePais";

					// Adiciona os parâmetros necessários que serão usados na
					// consulta SQL
					Map<String, Object> parsPais = new HashMap<String, Object>();
					// Code and name must belong to one Pais row, otherwise the method returns an
					// empty list before any query.
					parsPais.put("codPais", codPais);
					parsPais.put("nomePais", nomePais);

					// Verifica se existe o cadastro do país informado a partir
					// do seu código e nome
					filtroPaisInvalido = !repositorio.existeRegistro(consultaSQL, parsPais);
				}
			} else {
				// Categoriza nomes de país igual a sigla que se refere ao país
				// brasileiro como válida
				filtroPaisBrasileiroValido = (nomePais == null) || (nomePais.equalsIgnoreCase(PAIS_PADRAO));
			}

			// Retorna lista vazia como resultado se país informado não existe
			if (filtroPaisInvalido)
				return new ArrayList<DataMap>();

			// Lista as instituições brasileiras se não houver filtro ou se o
			// filtro de país brasileiro for válido
			if (todosParametrosNulos || filtroPaisBrasileiroValido) {
				// Adiciona lista de registros de instituições brasileiras, através
				// da chamada ao método auxiliar
				dadosInstituicoes = this.listarInstituicoesBrasileirasSemLimite(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, codMunicipio, nomeMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj);
			}

			// Adiciona as instituições de país estrangeiro, através da chamada ao
			// método auxiliar
			dadosInstituicoes.addAll(this.listarInstituicoesEstrangeirasSemLimite(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, codPais, nomePais, codMunicipio, nomeMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj));

			// Adiciona lista de registro de instituições com município não
			// cadastrado
			dadosInstituicoes.addAll(this.listarInstituicoesMunicipiosInexistentesSemLimite(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, nomePais, codMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj));
		} else {
			// Sem *codPais* e *nomeMunicipio*, lista as instituições diretamente
			dadosInstituicoes = this.listarInstituicoesDiretoSemLimite(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, nomePais, codMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj);
		}

		// Retorna lista de todos registro de instituições
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições sem limite de resultados
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param nomePais
	 * @param codMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesDiretoSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj) {
		// Inicializa Query com os dados para exibição no grid
		String consulta = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON t.TIPO_INST = i.TIPO_INST ";

		// Inicializa conexão a ser usado
		Connection conn = repositorio.getConnection();

		// Inicializa lista de dados relacionados a instituição
		List<DataMap> dadosInstituicoes = null;

		// Num de parâmetros
		int count = 1;

		// Inicializa comando a ser fechado ao final da consulta
		Statement comando = null;

		// Inicializa resultados da consulta realizada
		try {
			// Inicializa variável que terá dados de consulta
			ResultSet rs = null;

			// Inicializa variável que terá os códigos dos tipos de instituição
			String listaItens = null;

			// Se nenhum parâmetro tiver valor informado
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (nomePais == null) && (codMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) && (descricaoTipoInstituicao == null)
					&& (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement st = comando = conn.createStatement();
				// With no filter the statement has no WHERE and no placeholders, so a plain
				// Statement is used. If any call in this try throws SQLException, it is printed
				// and rethrown unchecked, so no null or partial list is returned.
				rs = st.executeQuery(consulta);
			} else {
				// Inicia a cláusula WHERE
				consulta += "WHERE ";

				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = false;

				// Se código da instituição não for nulo
				if (codInstituicao != null) {
					// Constrói o SQL e o armazena no objeto *consulta*
					consulta += "i.OUTRA_FACULDADE = ? ";

					// Mais de um parâmetro
					maisDeUmParametro = true;
				}

				// Se nome completo do instituicao nao for nulo
				if (nomeCompletoInstituicao != null) {
					// maisDeUmParametro starts false here because nothing follows "WHERE " yet,
					// and it decides whether AND is needed. The else branch is reached only when
					// at least one of the same filters tested above is set, so the WHERE is never
					// left empty.
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					// The placeholder order in the text must match the setString order below,
					// since JDBC binds by position.
					consulta += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				// Se nome abreviado do instituicao nao for nulo
				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				// Se pais nao for nulo
				if (nomePais != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.PAIS like ? ";

					maisDeUmParametro = true;
				}

				// Se codigo de municipio nao for nulo
				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				// Se nao for nulo nem vazio o array com os códigos dos tipos de
				// instituições
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					// Percorre o array de códigos de tipos de instituições
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							listaItens = String.valueOf(listaCodTipoInstituicao.get(i));
						}

						else {
							listaItens += ", " + listaCodTipoInstituicao.get(i);
						}
					}

					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					// Um marcador para cada código de tipo de instituição
					consulta += "i.TIPO_INST in (";

					// There is one placeholder per code: three codes give "i.TIPO_INST in (?,?,?)
					// ".
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consulta += "?";
						}

						else {
							consulta += ",?";
						}
					}

					consulta += ") ";

					maisDeUmParametro = true;
				}

				// Se descrição nao for nulo
				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				// Se cnpj nao for nulo
				if (cnpj != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado
				PreparedStatement preparedStatement = conn.prepareStatement(consulta);
				comando = preparedStatement;

				// Adiciona códigos e dados se estiverem inseridas
				if (codInstituicao != null) {
					// JDBC positions start at 1. count advances only for a filter that was
					// appended, in the same order as the text, so adding or moving a filter means
					// changing both blocks together.
					preparedStatement.setString(count, codInstituicao);
					count++;
				}
				if (nomeCompletoInstituicao != null) {
					// The % wildcards are added when binding, not in the SQL text.
					preparedStatement.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatement.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (nomePais != null) {
					preparedStatement.setString(count, "%" + nomePais + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatement.setString(count, codMunicipio);
					count++;
				}
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					// Percorre o array de códigos de tipos de instituições
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						// Each type code is bound as its own parameter, so no quote doubling is
						// done here.
						preparedStatement.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}
				if (descricaoTipoInstituicao != null) {
					preparedStatement.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}
				if (cnpj != null) {
					preparedStatement.setString(count, cnpj);
					count++;
				}

				// Executar query e substituir valor de dados obtidos
				rs = preparedStatement.executeQuery();
			}

			// Inicializa lista de dados obtidos
			dadosInstituicoes = new ArrayList<DataMap>();

			// Percorrer todos os itens obtidos no resultado
			while (rs.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rs.getString("outraFaculdade"));
				// Values are read by their SELECT aliases. Renaming an alias in the query needs
				// the same change here, or getString throws SQLException for the unknown label.
				map.put("nomeComp", rs.getString("nomeComp"));
				map.put("nomeAbrev", rs.getString("nomeAbrev"));
				map.put("nomePais", rs.getString("nomePais"));
				map.put("codMunicipio", rs.getString("codMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rs.getString("tipoInst"));
				map.put("descricao", rs.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rs.getString("cgc"));
				map.put("webSite", rs.getString("webSite"));
				map.put("EMail", rs.getString("EMail"));
				map.put("endereco", rs.getString("endereco"));
				map.put("endNum", rs.getString("endNum"));
				map.put("endCompl", rs.getString("endCompl"));
				map.put("bairro", rs.getString("bairro"));
				map.put("cep", rs.getString("cep"));
				map.put("fone", rs.getString("fone"));
				map.put("fax", rs.getString("fax"));
				map.put("tipoOrigem", rs.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rs.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rs.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rs.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rs.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rs.getString("FL_FIELD_05"));
				// FL_FIELD_06 to FL_FIELD_10 are part of this query's select, so reading them is
				// valid here.
				map.put("FL_FIELD_06", rs.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rs.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rs.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rs.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rs.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();

			// Propaga o erro em vez de devolver lista nula ou parcial
			throw new techne.TechneApplicationException(e.getMessage(), e);
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comando);
		}

		// Retorna todos os dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições brasileiras (país padrão) do
	 * sistema sem limitções de resultados
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param codMunicipio
	 * @param nomeMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesBrasileirasSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao,
			String cnpj) {
		// Inicializa Query das instituições sem município
		String consultaSemMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON i.TIPO_INST = t.TIPO_INST ";

		// Inicializa conexão a ser usado
		Connection conn = repositorio.getConnection();

		// Inicializa lista de dados relacionados a instituição
		List<DataMap> dadosInstituicoes = null;

		// Num de parâmetros
		int count = 1;

		// Inicializa comando a ser fechado ao final da consulta
		Statement comandoSem = null;

		// Inicializa resultados da consulta realizada
		try {
			// inicializa variável de resultado com instituições sem municipios
			ResultSet rsSem = null;

			// Inicializa variável que terá os códigos dos tipos de instituição
			String listaItens = null;

			// Se nenhum parâmetro de pesquisa for informado
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) && (descricaoTipoInstituicao == null) && (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement stSem = comandoSem = conn.createStatement();
				// In this unfiltered case MUNICIPIO IS NULL and PAIS = 'BRASIL' are still
				// applied, as in the filtered branch.
				rsSem = stSem.executeQuery(consultaSemMunicipio + "WHERE i.MUNICIPIO IS NULL AND i.PAIS = 'BRASIL' ");
			} else {
				// Constrói o SQL e o armazena no objeto *consulta*
				consultaSemMunicipio += "WHERE i.MUNICIPIO IS NULL AND i.PAIS = 'BRASIL' ";

				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = true;

				// Se o codigo do instituicao nao for nulo
				if (codInstituicao != null) {
					// maisDeUmParametro starts true because the WHERE already holds the município
					// and país conditions, so every filter added here begins with AND.
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.OUTRA_FACULDADE = ? ";

					maisDeUmParametro = true;
				}

				// Se o nome do instituicao nao for nulo
				if (nomeCompletoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				// Se o nome abreviado do instituição nao for nulo
				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				// Se o codigo do municipio nao for nulo
				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				// Se nao estiverem nem nulas nem vazias
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					// Percorre o array de códigos de tipos de instituições
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							listaItens = String.valueOf(listaCodTipoInstituicao.get(i));
						}

						else {
							listaItens += ", " + listaCodTipoInstituicao.get(i);
						}
					}

					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					// Um marcador para cada código de tipo de instituição
					consultaSemMunicipio += "i.TIPO_INST in (";

					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consultaSemMunicipio += "?";
						}

						else {
							consultaSemMunicipio += ",?";
						}
					}

					consultaSemMunicipio += ") ";

					maisDeUmParametro = true;
				}

				// Se a descrição do instituicao nao for nula
				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				// Se o cnpj nao for nulo
				if (cnpj != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado
				PreparedStatement preparedStatementSem = conn.prepareStatement(consultaSemMunicipio);
				comandoSem = preparedStatementSem;

				// Atribui valores aos parâmetros informados

				if (codInstituicao != null) {
					// The bindings follow the same order in which the conditions were appended
					// above.
					preparedStatementSem.setString(count, codInstituicao);
					count++;
				}

				if (nomeCompletoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatementSem.setString(count, codMunicipio);
					count++;
				}

				// Percorre o array atribuindo os códigos dos tipos de
				// instituição
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						preparedStatementSem.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}

				if (descricaoTipoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}

				if (cnpj != null) {
					preparedStatementSem.setString(count, cnpj);
					count++;
				}

				// Executar query e substituir valor de dados obtidos
				rsSem = preparedStatementSem.executeQuery();
			}

			// Inicializa lista de dados obtidos
			dadosInstituicoes = new ArrayList<DataMap>();

			// Percorrer os itens obtidos, apenas sem filtro de *nomeMunicipio*
			while (nomeMunicipio == null && rsSem.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rsSem.getString("outraFaculdade"));
				map.put("nomeComp", rsSem.getString("nomeComp"));
				map.put("nomeAbrev", rsSem.getString("nomeAbrev"));
				map.put("nomePais", rsSem.getString("nomePais"));
				map.put("codMunicipio", rsSem.getString("codMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rsSem.getString("tipoInst"));
				map.put("descricao", rsSem.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rsSem.getString("cgc"));
				map.put("webSite", rsSem.getString("webSite"));
				map.put("EMail", rsSem.getString("EMail"));
				map.put("endereco", rsSem.getString("endereco"));
				map.put("endNum", rsSem.getString("endNum"));
				map.put("endCompl", rsSem.getString("endCompl"));
				map.put("bairro", rsSem.getString("bairro"));
				map.put("cep", rsSem.getString("cep"));
				map.put("fone", rsSem.getString("fone"));
				map.put("fax", rsSem.getString("fax"));
				map.put("tipoOrigem", rsSem.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rsSem.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rsSem.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rsSem.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rsSem.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rsSem.getString("FL_FIELD_05"));
				map.put("FL_FIELD_06", rsSem.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rsSem.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rsSem.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rsSem.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rsSem.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comandoSem);
		}

		// Reinicializa quantidade de parâmetros
		count = 1;

		// Inicializa Query das instituições com município
		String consultaComMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Municipio
				"m.NOME as nomeMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN para Verificação do Parâmetro *codMunicipio* e
				// *nomeMunicipio*
				"INNER JOIN HD_MUNICIPIO m ON i.MUNICIPIO = m.MUNICIPIO " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON i.TIPO_INST = t.TIPO_INST ";

		// This second try uses its own statement. count was reset to 1 above because positions
		// restart for each PreparedStatement. Its rows are appended to the list created in the
		// first try.
		Statement comandoCom = null;
		try {
			// Inicializa variável que terá resultado de consulta com municipios
			ResultSet rsCom = null;

			// Se todos os parâmetros para a pesquisa forem nulos executa a
			// consulta sem filtros
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codMunicipio == null) && (nomeMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) && (descricaoTipoInstituicao == null)
					&& (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement stCom = comandoCom = conn.createStatement();
				// Unfiltered, this returns every institution with a HD_MUNICIPIO match whatever
				// its PAIS. PAIS = 'BRASIL' is added only in the filtered branch.
				rsCom = stCom.executeQuery(consultaComMunicipio);
			} else {
				// Constrói o SQL e o armazena no objeto *consulta*
				consultaComMunicipio += "WHERE i.PAIS = 'BRASIL' ";

				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = true;

				// Se codigo do instituicao nao for nulo
				if (codInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.OUTRA_FACULDADE = ? ";

					maisDeUmParametro = true;
				}

				if (nomeCompletoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				if (nomeMunicipio != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					// m.NOME is the name of the HD_MUNICIPIO row joined on MUNICIPIO.
					consultaComMunicipio += "m.NOME like ? ";

					maisDeUmParametro = true;
				}

				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.TIPO_INST IN (";

					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consultaComMunicipio += "?";
						}

						else {
							consultaComMunicipio += ",?";
						}
					}

					consultaComMunicipio += ") ";
				}

				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				if (cnpj != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado
				PreparedStatement preparedStatementCom = conn.prepareStatement(consultaComMunicipio);
				comandoCom = preparedStatementCom;

				// Atribui valores aos parâmetros informados
				if (codInstituicao != null) {
					preparedStatementCom.setString(count, codInstituicao);
					count++;
				}
				if (nomeCompletoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatementCom.setString(count, codMunicipio);
					count++;
				}
				// nomeMunicipio binds between codMunicipio and the type codes, matching its place
				// in the text.
				if (nomeMunicipio != null) {
					preparedStatementCom.setString(count, "%" + nomeMunicipio + "%");
					count++;
				}

				// Percorre o array com os códigos dos tipos de instituição para
				// registrar como valores do SQL a ser executado
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						preparedStatementCom.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}

				if (descricaoTipoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}

				if (cnpj != null) {
					preparedStatementCom.setString(count, cnpj);
					count++;
				}

				// Executa a consulta
				rsCom = preparedStatementCom.executeQuery();
			}

			while (rsCom.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rsCom.getString("outraFaculdade"));
				map.put("nomeComp", rsCom.getString("nomeComp"));
				map.put("nomeAbrev", rsCom.getString("nomeAbrev"));
				map.put("nomePais", rsCom.getString("nomePais"));
				map.put("codMunicipio", rsCom.getString("codMunicipio"));
				// The município name is read here, but it is overwritten with null further down
				// unless nomeMunicipio was given.
				map.put("nomeMunicipio", rsCom.getString("nomeMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rsCom.getString("tipoInst"));
				map.put("descricao", rsCom.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rsCom.getString("cgc"));
				map.put("webSite", rsCom.getString("webSite"));
				map.put("EMail", rsCom.getString("EMail"));
				map.put("endereco", rsCom.getString("endereco"));
				map.put("endNum", rsCom.getString("endNum"));
				map.put("endCompl", rsCom.getString("endCompl"));
				map.put("bairro", rsCom.getString("bairro"));
				map.put("cep", rsCom.getString("cep"));
				map.put("fone", rsCom.getString("fone"));
				map.put("fax", rsCom.getString("fax"));
				map.put("tipoOrigem", rsCom.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rsCom.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rsCom.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rsCom.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rsCom.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rsCom.getString("FL_FIELD_05"));
				map.put("FL_FIELD_06", rsCom.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rsCom.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rsCom.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rsCom.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rsCom.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comandoCom);
		}

		// Sem filtro de *nomeMunicipio*, atribui nomeMunicipio como nulo
		if (nomeMunicipio == null && !dadosInstituicoes.isEmpty()) {
			// Without a município-name filter every row ends with a null nomeMunicipio, including
			// rows whose name was read from HD_MUNICIPIO.
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				dadosInstituicao.put("nomeMunicipio", null);
			}
		}

		// Define codPais conforme a presença de nomePais
		if (!dadosInstituicoes.isEmpty()) {
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				// Rows with a PAIS get the PAIS_PADRAO text as codPais, the same rule as in
				// listarInstituicoesBrasileiras.
				if ((String) dadosInstituicao.get("nomePais") == null)
					dadosInstituicao.put("codPais", null);
				else
					dadosInstituicao.put("codPais", PAIS_PADRAO);
			}
			return dadosInstituicoes;
		}

		// Retorna todos os dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições estrangeiras do sistema sem
	 * limites de resultados
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param codPais
	 * @param nomePais
	 * @param codMunicipio
	 * @param nomeMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesEstrangeirasSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais, String nomePais, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao,
			String descricaoTipoInstituicao, String cnpj) {
		// Inicializa Query com os dados para exibição no grid
		String consultaSemMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "p.PAIS as codPais, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com Tabela de País, Para Verificar *codPais*
				"INNER JOIN HD_PAIS p ON i.PAIS = p.NOME " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON i.TIPO_INST = t.TIPO_INST ";

		// Inicializa conexão a ser usado
		Connection conn = repositorio.getConnection();

		// Inicializa lista de dados relacionados a instituição
		List<DataMap> dadosInstituicoes = null;

		// Num de parâmetros
		int count = 1;

		// Inicializa comando a ser fechado ao final da consulta
		Statement comandoSem = null;

		// Inicializa resultados da consulta realizada
		try {
			// Inicializa variável de resultado de consulta com dados de
			// instituição
			ResultSet rsSem = null;

			// Inicializa variável que terá os códigos dos tipos de instituição
			String listaItens = null;

			// Se nenhum parâmetro for informado, executa a consulta sem filtros
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codPais == null) && (nomePais == null) && (codMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) && (descricaoTipoInstituicao == null)
					&& (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement stSem = comandoSem = conn.createStatement();
				// Unfiltered, the inner join on HD_PAIS still keeps only institutions whose PAIS
				// equals some HD_PAIS name. MUNICIPIO IS NULL and PAIS <> 'BRASIL' apply here as in
				// the filtered branch.
				rsSem = stSem.executeQuery(consultaSemMunicipio + "WHERE i.MUNICIPIO IS NULL AND i.PAIS <> 'BRASIL' ");
			} else {
				// Inicia a cláusula WHERE
				consultaSemMunicipio += "WHERE i.MUNICIPIO IS NULL AND i.PAIS <> 'BRASIL' ";

				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = true;

				// Se o codigo instituicao não for nulo
				if (codInstituicao != null) {
					// This starts true because the WHERE already holds the município and país
					// conditions.
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.OUTRA_FACULDADE = ? ";

					maisDeUmParametro = true;
				}

				// Se o nome completo inserido for nao for nulo
				if (nomeCompletoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				// Se o nome abreviado inserido for nao for nulo
				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				// Se o codigo pais inserido for nao for nulo
				if (codPais != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					// codPais is compared with the code of the HD_PAIS row joined by name on
					// i.PAIS.
					consultaSemMunicipio += "p.PAIS = ? ";

					maisDeUmParametro = true;
				}

				// Se o nome pais inserido for nao for nulo
				if (nomePais != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.PAIS like ? ";

					maisDeUmParametro = true;
				}

				// Se o codigo municipio inserido for nao for nulo
				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				// Para todos os itens na lista
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							listaItens = String.valueOf(listaCodTipoInstituicao.get(i));
						}

						else {
							listaItens += ", " + listaCodTipoInstituicao.get(i);
						}
					}

					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					// Um marcador para cada código de tipo de instituição
					consultaSemMunicipio += "i.TIPO_INST in (";

					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consultaSemMunicipio += "?";
						}

						else {
							consultaSemMunicipio += ",?";
						}
					}

					consultaSemMunicipio += ") ";

					maisDeUmParametro = true;
				}

				// Se descrição do instituicao nao for nulo
				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				// Se o cnpj nao for nulo
				if (cnpj != null) {
					if (maisDeUmParametro) {
						consultaSemMunicipio += "AND ";
					}

					consultaSemMunicipio += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado
				PreparedStatement preparedStatementSem = conn.prepareStatement(consultaSemMunicipio);
				comandoSem = preparedStatementSem;

				// Se os parâmetros anteriores nao forem nulos, são colocados o
				// valor para o numero devido na consulta
				if (codInstituicao != null) {
					preparedStatementSem.setString(count, codInstituicao);
					count++;
				}
				if (nomeCompletoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (codPais != null) {
					preparedStatementSem.setString(count, codPais);
					count++;
				}
				if (nomePais != null) {
					preparedStatementSem.setString(count, "%" + nomePais + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatementSem.setString(count, codMunicipio);
					count++;
				}

				// Para cada item, atribui o código do tipo de instituição
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						preparedStatementSem.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}

				// Se a descrição do instituicao nao for nula
				if (descricaoTipoInstituicao != null) {
					preparedStatementSem.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}

				// Se o cnpj nao for nulo
				if (cnpj != null) {
					preparedStatementSem.setString(count, cnpj);
					count++;
				}

				// Executar query e substituir valor de dados obtidos
				rsSem = preparedStatementSem.executeQuery();
			}

			// Inicializa variável de dados obtidos na consulta realizada
			dadosInstituicoes = new ArrayList<DataMap>();

			// Percorrer os itens obtidos, apenas sem filtro de *nomeMunicipio*
			while (nomeMunicipio == null && rsSem.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rsSem.getString("outraFaculdade"));
				map.put("nomeComp", rsSem.getString("nomeComp"));
				map.put("nomeAbrev", rsSem.getString("nomeAbrev"));
				// Here codPais comes from HD_PAIS and is kept as read, unlike the Brazilian
				// search, which writes PAIS_PADRAO.
				map.put("codPais", rsSem.getString("codPais"));
				map.put("nomePais", rsSem.getString("nomePais"));
				map.put("codMunicipio", rsSem.getString("codMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rsSem.getString("tipoInst"));
				map.put("descricao", rsSem.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rsSem.getString("cgc"));
				map.put("webSite", rsSem.getString("webSite"));
				map.put("EMail", rsSem.getString("EMail"));
				map.put("endereco", rsSem.getString("endereco"));
				map.put("endNum", rsSem.getString("endNum"));
				map.put("endCompl", rsSem.getString("endCompl"));
				map.put("bairro", rsSem.getString("bairro"));
				map.put("cep", rsSem.getString("cep"));
				map.put("fone", rsSem.getString("fone"));
				map.put("fax", rsSem.getString("fax"));
				map.put("tipoOrigem", rsSem.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rsSem.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rsSem.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rsSem.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rsSem.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rsSem.getString("FL_FIELD_05"));
				map.put("FL_FIELD_06", rsSem.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rsSem.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rsSem.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rsSem.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rsSem.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comandoSem);
		}

		// Reinicializa quantidade de parâmetros
		count = 1;

		// Inicializa Query das instituições com município estrangeiro
		String consultaComMunicipio = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "m.PAIS as codPais, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Municipio
				"m.NOME as nomeMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN para Verificação do Parâmetro *codMunicipio* e
				// *nomeMunicipio*
				"INNER JOIN HD_MUNICIPIO_ESTRANGEIRO m ON i.MUNICIPIO = m.MUNICIPIO_ESTRANGEIRO " +

				// JOIN com a Tabela de País do Município
				"INNER JOIN HD_PAIS pm ON m.PAIS = pm.PAIS AND i.PAIS = pm.NOME " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON i.TIPO_INST = t.TIPO_INST ";

		// Inicializa comando a ser fechado ao final da consulta
		Statement comandoCom = null;

		// Inicializa resultados da consultas realizadas
		try {
			// Inicializa variável de resultado para conferir existencia de
			// municipios
			ResultSet rsCom = null;

			// Se os filtros forem nulos, executa a consulta sem filtros
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (codPais == null) && (nomePais == null) && (codMunicipio == null) && (nomeMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao))
					&& (descricaoTipoInstituicao == null) && (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement stCom = comandoCom = conn.createStatement();
				// Unfiltered, PAIS <> 'BRASIL' is not applied, and the only restriction is the
				// join on MUNICIPIO and PAIS.
				rsCom = stCom.executeQuery(consultaComMunicipio);
			} else {
				// Se possuir algum filtro então, adiciona ao comando utilizando os
				// valores e conferindo
				// sua existencia anteriormente
				consultaComMunicipio += "WHERE i.PAIS <> 'BRASIL' ";

				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = true;

				// Se o codigo instituicao não for nulo
				if (codInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.OUTRA_FACULDADE = ? ";

					maisDeUmParametro = true;
				}

				// Se o nome completo instituicao não for nulo
				if (nomeCompletoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				// Se o nome abreviado instituicao não for nulo
				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				// Se o pais de instituição não for nulo
				if (codPais != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					// codPais is matched against the PAIS column of the joined
					// HD_MUNICIPIO_ESTRANGEIRO row, which is also the value returned as codPais.
					consultaComMunicipio += "m.PAIS = ? ";

					maisDeUmParametro = true;
				}

				// se o nome do pais de instituição for nao for nulo
				if (nomePais != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.PAIS like ? ";

					maisDeUmParametro = true;
				}

				// Se o municipio do instituicao não for nulo
				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				// Si o nome do municipio do instituicao não for nulo
				if (nomeMunicipio != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					// m.NOME is read from the HD_MUNICIPIO_ESTRANGEIRO row selected by the join.
					consultaComMunicipio += "m.NOME like ? ";

					maisDeUmParametro = true;
				}

				// Se a lista de tipo de instituição não for nula
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.TIPO_INST IN (";

					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consultaComMunicipio += "?";
						}

						else {
							consultaComMunicipio += ",?";
						}
					}

					consultaComMunicipio += ") ";
				}

				// se a descrição do instituicao não for nula
				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				// Se o cnpj do instituicao não for nula
				if (cnpj != null) {
					if (maisDeUmParametro) {
						consultaComMunicipio += "AND ";
					}

					consultaComMunicipio += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado da consulta
				PreparedStatement preparedStatementCom = conn.prepareStatement(consultaComMunicipio);
				comandoCom = preparedStatementCom;

				// Se os parâmetros de filtro não forem nulo então, é executado a
				// seção de preparação
				if (codInstituicao != null) {
					preparedStatementCom.setString(count, codInstituicao);
					count++;
				}
				if (nomeCompletoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (codPais != null) {
					preparedStatementCom.setString(count, codPais);
					count++;
				}
				if (nomePais != null) {
					preparedStatementCom.setString(count, "%" + nomePais + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatementCom.setString(count, codMunicipio);
					count++;
				}
				if (nomeMunicipio != null) {
					preparedStatementCom.setString(count, "%" + nomeMunicipio + "%");
					count++;
				}

				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						preparedStatementCom.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}

				if (descricaoTipoInstituicao != null) {
					preparedStatementCom.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}

				if (cnpj != null) {
					preparedStatementCom.setString(count, cnpj);
					count++;
				}

				// Executar query e substituir valor de dados obtidos
				rsCom = preparedStatementCom.executeQuery();
			}

			while (rsCom.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rsCom.getString("outraFaculdade"));
				map.put("nomeComp", rsCom.getString("nomeComp"));
				map.put("nomeAbrev", rsCom.getString("nomeAbrev"));
				// For rows with município, codPais comes from HD_MUNICIPIO_ESTRANGEIRO.PAIS.
				map.put("codPais", rsCom.getString("codPais"));
				map.put("nomePais", rsCom.getString("nomePais"));
				map.put("codMunicipio", rsCom.getString("codMunicipio"));
				map.put("nomeMunicipio", rsCom.getString("nomeMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rsCom.getString("tipoInst"));
				map.put("descricao", rsCom.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rsCom.getString("cgc"));
				map.put("webSite", rsCom.getString("webSite"));
				map.put("EMail", rsCom.getString("EMail"));
				map.put("endereco", rsCom.getString("endereco"));
				map.put("endNum", rsCom.getString("endNum"));
				map.put("endCompl", rsCom.getString("endCompl"));
				map.put("bairro", rsCom.getString("bairro"));
				map.put("cep", rsCom.getString("cep"));
				map.put("fone", rsCom.getString("fone"));
				map.put("fax", rsCom.getString("fax"));
				map.put("tipoOrigem", rsCom.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rsCom.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rsCom.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rsCom.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rsCom.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rsCom.getString("FL_FIELD_05"));
				map.put("FL_FIELD_06", rsCom.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rsCom.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rsCom.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rsCom.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rsCom.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comandoCom);
		}

		// Sem filtro de *nomeMunicipio*, atribui nomeMunicipio como nulo
		if (nomeMunicipio == null && !dadosInstituicoes.isEmpty()) {
			// Only nomeMunicipio is cleared. codPais keeps the value read from HD_PAIS or
			// HD_MUNICIPIO_ESTRANGEIRO.
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				dadosInstituicao.put("nomeMunicipio", null);
			}

			return dadosInstituicoes;
		}

		// Retorna todos os dados obtidos
		return dadosInstituicoes;
	}

	/**
	 * Método auxiliar para listar as instituições com município não cadastrado sem
	 * limite de resultados
	 * 
	 * @param codInstituicao
	 * @param nomeCompletoInstituicao
	 * @param nomeAbreviadoInstituicao
	 * @param nomePais
	 * @param codMunicipio
	 * @param listaCodTipoInstituicao
	 * @param descricaoTipoInstituicao
	 * @param cnpj
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarInstituicoesMunicipiosInexistentesSemLimite(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String nomePais, String codMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao,
			String cnpj) {

		// Inicializa Query com os dados para exibição no grid
		String consulta = "SELECT DISTINCT " +

		// Atributos da Instituição
				"i.OUTRA_FACULDADE as outraFaculdade, " + "i.NOME_COMP as nomeComp, " + "i.NOME_ABREV as nomeAbrev, " + "i.PAIS as nomePais, " + "i.MUNICIPIO as codMunicipio, " +

				// Atributos do Tipo de Instituição
				"i.TIPO_INST as tipoInst, " + "t.DESCRICAO as descricao, " +

				// Atributos Gerais da Instituição
				"i.CGC as cgc, " + "i.WEB_SITE as webSite, " + "i.E_MAIL as EMail, " + "i.ENDERECO as endereco, " + "i.END_NUM as endNum, " + "i.END_COMPL as endCompl, " + "i.BAIRRO as bairro, " + "i.CEP as cep, " + "i.FONE as fone, " + "i.FAX as fax, "
				+ "i.TIPO_ORIGEM as tipoOrigem, " +

				// Atributos de Campos Flexíveis de Instituição
				"i.FL_FIELD_01 FL_FIELD_01, " + "i.FL_FIELD_02 FL_FIELD_02, " + "i.FL_FIELD_03 FL_FIELD_03, " + "i.FL_FIELD_04 FL_FIELD_04, " + "i.FL_FIELD_05 FL_FIELD_05, " + "i.FL_FIELD_06 FL_FIELD_06, " + "i.FL_FIELD_07 FL_FIELD_07, " + "i.FL_FIELD_08 FL_FIELD_08, " + "i.FL_FIELD_09 FL_FIELD_09, "
				+ "i.FL_FIELD_10 FL_FIELD_10 " +

				// Tabela Utilizada para Definição da JOIN para Pesquisa da
				// Instituição
				"FROM LY_INSTITUICAO i " +

				// JOIN com a Tabela de Tipo da Instituição para Verificação do
				// Parâmetro Descrição do Tipo de Instituição
				"INNER JOIN LY_TIPO_INSTITUICAO t ON t.TIPO_INST = i.TIPO_INST ";

		// Inicializa conexão a ser usado
		Connection conn = repositorio.getConnection();

		// Inicializa lista de dados relacionados a instituição
		List<DataMap> dadosInstituicoes = null;

		// Num de parâmetros
		int count = 1;

		// Inicializa comando a ser fechado ao final da consulta
		Statement comando = null;

		// Inicializa resultados da consulta realizada
		try {
			// Inicializa variavel que terá resultados de consultas realizadas
			ResultSet rs = null;

			// Inicializa variável que terá os códigos dos tipos de instituição
			String listaItens = null;

			// Inicia a cláusula WHERE
			consulta += "WHERE ";

			// Adiciona verificação de existencia de país ou municipio
			consulta += "(not exists (SELECT 1 FROM HD_PAIS p WHERE i.PAIS is null or i.PAIS = 'BRASIL' or i.PAIS = p.NOME) or ";
			// This is the same existence test as in listarInstituicoesMunicipiosInexistentes,
			// and it applies to both branches below.
			consulta += "(not exists (SELECT 1 FROM HD_MUNICIPIO m WHERE i.MUNICIPIO is null or i.MUNICIPIO = m.MUNICIPIO) and ";
			consulta += "not exists (SELECT 1 FROM HD_MUNICIPIO_ESTRANGEIRO me WHERE i.MUNICIPIO is null or i.MUNICIPIO = me.MUNICIPIO_ESTRANGEIRO))) ";

			// Se todos os parâmetros forem nulos executa a consulta apenas com a verificação de existência
			if ((codInstituicao == null) && (nomeCompletoInstituicao == null) && (nomeAbreviadoInstituicao == null) && (nomePais == null) && (codMunicipio == null) && (Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) && (descricaoTipoInstituicao == null)
					&& (cnpj == null)) {
				// Executa query e atribui resultado de consulta ao objeto de retorno
				Statement st = comando = conn.createStatement();
				// Unfiltered, only the existence test is applied, so every institution with an
				// unregistered country or município and a matching type row comes back.
				rs = st.executeQuery(consulta);
			} else {
				// Inicializa variável de verificação da existencia de mais de um
				// parâmetro
				boolean maisDeUmParametro = true;

				// Se codigo de instituição não for nulo
				if (codInstituicao != null) {
					// This starts true because the existence test already opened the WHERE, so
					// each filter begins with AND.
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.OUTRA_FACULDADE = ? ";

					maisDeUmParametro = true;
				}

				// Se o nome completo do instituicao da lista não for nulo
				if (nomeCompletoInstituicao != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.NOME_COMP like ? ";

					maisDeUmParametro = true;
				}

				// Se o nome abreviado do instituicao da lista não for nulo
				if (nomeAbreviadoInstituicao != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.NOME_ABREV like ? ";

					maisDeUmParametro = true;
				}

				// Se o nome do pais do instituicao da lista não for nulo
				if (nomePais != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.PAIS like ? ";

					maisDeUmParametro = true;
				}

				// Se o codigo do municipio do instituicao da lista não for nulo
				if (codMunicipio != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.MUNICIPIO = ? ";

					maisDeUmParametro = true;
				}

				// Se a lista de itens da tipo de instituição não for nula e nem
				// vazia
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							listaItens = String.valueOf(listaCodTipoInstituicao.get(i));
						}

						else {
							listaItens += ", " + listaCodTipoInstituicao.get(i);
						}
					}

					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					// Um marcador para cada código de tipo de instituição
					consulta += "i.TIPO_INST in (";

					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						if (i == 0) {
							consulta += "?";
						}

						else {
							consulta += ",?";
						}
					}

					consulta += ") ";

					maisDeUmParametro = true;
				}

				// Se a descrição de instituição não for nula
				if (descricaoTipoInstituicao != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "t.DESCRICAO like ? ";

					maisDeUmParametro = true;
				}

				// Se a o cnpj da instituição não for nulo
				if (cnpj != null) {
					if (maisDeUmParametro) {
						consulta += "AND ";
					}

					consulta += "i.CGC = ? ";

					maisDeUmParametro = true;
				}

				// Capturar comando SQL para obter resultado
				PreparedStatement preparedStatement = conn.prepareStatement(consulta);
				comando = preparedStatement;

				// preenche com numero da variável, à partir do numero do parâmetro
				if (codInstituicao != null) {
					preparedStatement.setString(count, codInstituicao);
					count++;
				}
				if (nomeCompletoInstituicao != null) {
					preparedStatement.setString(count, "%" + nomeCompletoInstituicao + "%");
					count++;
				}
				if (nomeAbreviadoInstituicao != null) {
					preparedStatement.setString(count, "%" + nomeAbreviadoInstituicao + "%");
					count++;
				}
				if (nomePais != null) {
					preparedStatement.setString(count, "%" + nomePais + "%");
					count++;
				}
				if (codMunicipio != null) {
					preparedStatement.setString(count, codMunicipio);
					count++;
				}
				if (!Validacoes.ehNullOuVazio(listaCodTipoInstituicao)) {
					for (int i = 0; i < listaCodTipoInstituicao.size(); i++) {
						preparedStatement.setString(count, listaCodTipoInstituicao.get(i));
						count++;
					}
				}
				if (descricaoTipoInstituicao != null) {
					preparedStatement.setString(count, "%" + descricaoTipoInstituicao + "%");
					count++;
				}
				if (cnpj != null) {
					preparedStatement.setString(count, cnpj);
					count++;
				}

				// Executar query e substituir valor de dados obtidos
				rs = preparedStatement.executeQuery();
			}

			// Inicializa lista de dados obtidos
			dadosInstituicoes = new ArrayList<DataMap>();

			// Percorrer todos os itens obtidos no resultado
			while (rs.next()) {
				// Inicializa DataMap instituição
				DataMap map = new DataMap();

				// Adiciona Atributos da Instituição
				map.put("outraFaculdade", rs.getString("outraFaculdade"));
				map.put("nomeComp", rs.getString("nomeComp"));
				map.put("nomeAbrev", rs.getString("nomeAbrev"));
				map.put("nomePais", rs.getString("nomePais"));
				map.put("codMunicipio", rs.getString("codMunicipio"));

				// Adiciona Atributos do Tipo de Instituição
				map.put("tipoInst", rs.getString("tipoInst"));
				map.put("descricao", rs.getString("descricao"));

				// Adiciona Atributos Gerais da Instituição
				map.put("cgc", rs.getString("cgc"));
				map.put("webSite", rs.getString("webSite"));
				map.put("EMail", rs.getString("EMail"));
				map.put("endereco", rs.getString("endereco"));
				map.put("endNum", rs.getString("endNum"));
				map.put("endCompl", rs.getString("endCompl"));
				map.put("bairro", rs.getString("bairro"));
				map.put("cep", rs.getString("cep"));
				map.put("fone", rs.getString("fone"));
				map.put("fax", rs.getString("fax"));
				map.put("tipoOrigem", rs.getString("tipoOrigem"));

				// Adiciona Atributos de Campos Flexíveis de Instituição
				map.put("FL_FIELD_01", rs.getString("FL_FIELD_01"));
				map.put("FL_FIELD_02", rs.getString("FL_FIELD_02"));
				map.put("FL_FIELD_03", rs.getString("FL_FIELD_03"));
				map.put("FL_FIELD_04", rs.getString("FL_FIELD_04"));
				map.put("FL_FIELD_05", rs.getString("FL_FIELD_05"));
				map.put("FL_FIELD_06", rs.getString("FL_FIELD_06"));
				map.put("FL_FIELD_07", rs.getString("FL_FIELD_07"));
				map.put("FL_FIELD_08", rs.getString("FL_FIELD_08"));
				map.put("FL_FIELD_09", rs.getString("FL_FIELD_09"));
				map.put("FL_FIELD_10", rs.getString("FL_FIELD_10"));

				// Adiciona DataMap de instituição
				dadosInstituicoes.add(map);
			}

		} catch (SQLException e) {
			// Printa mensagem de erro
			e.printStackTrace();
		} finally {
			// Fecha o comando e seu resultado
			fecharComando(comando);
		}

		// Verifica resultado se não for vazio
		if (!dadosInstituicoes.isEmpty()) {
			// Atribui codPais e nomeMunicipio como nulos para os registros
			// obtidos
			for (DataMap dadosInstituicao : dadosInstituicoes) {
				// Set to null so these maps carry the same keys as the Brazilian and foreign lists
				// they are merged with.
				dadosInstituicao.put("codPais", null);
				dadosInstituicao.put("nomeMunicipio", null);
			}

			// Retorna lista de registro de todas as instituições
			return dadosInstituicoes;
		} else {
			// Retorna lista vazia
			return dadosInstituicoes;
		}
	}

	/**
	 * Fecha o comando informado e, com ele, o seu resultado.
	 */
	private static void fecharComando(Statement comando) {
		if (comando != null) {
			try {
				comando.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
