/*
 * Validates and describes rows of LY_UNIDADE_FISICA for the generic ServicoDAO write path. Before
 * an insert, update or delete, the base class's validarCampos checks required fields and column
 * sizes, validarPrimaryKey checks whether the key exists, validarForeignKey checks parent rows in
 * LY_GRUPO_UNID_FIS and LY_INSTITUICAO, and validarReferencias blocks deletion while child tables
 * still point at the row. Every failure throws LyceumException with text from getErrorMessage,
 * which first tries MensagemLyceum and then built-in Portuguese defaults. The static COLUNAS table
 * drives the column definitions, the default field messages and the optional EP hooks run through
 * ChamadaEP.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_UNIDADE_FISICA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoUnidadeFisicaDAOBase extends ServicoDAO<Ly_unidade_fisica> {

	/**
	 * Common start of every message key built here. getErrorMessage strips it to recognise the
	 * keys it has default texts for, so any key built without it reaches the caller unchanged.
	 */
	private static final String PREFIXO = "lyceum.ly_unidade_fisica.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"UNIDADE_FIS", "T_CODIGO", 20}, {"NOME_COMP", "T_ALFALARGE", 100}, {"NOME_ABREV", "T_ALFAMEDIUM", 50}, {"ENDERECO", "T_ALFAMEDIUM", 50},
		{"END_NUM", "T_ALFASMALL", 15}, {"END_COMPL", "T_ALFAMEDIUM", 50}, {"BAIRRO", "T_ALFAMEDIUM", 50}, {"MUNICIPIO", "T_CODIGO", 20},
		{"CEP", "T_CEP", 9}, {"CAIXA_POSTAL", "T_ALFASMALL", 15}, {"FONE", "T_TELEFONE", 30}, {"FAX", "T_TELEFONE", 30},
		{"CGC", "T_CGC", 19}, {"E_MAIL", "varchar", 100}, {"CCM", "varchar", 20}, {"MNEMONICO", "T_MNEMONICO", 2},
		{"OUTRA_FACULDADE", "T_CODIGO", 20}, {"WEB_SITE", "T_ALFALARGE", 100}, {"INSCR_ESTADUAL", "T_ALFAMEDIUM", 50}, {"GRUPO", "T_CODIGO", 20},
		{"TIPO", "T_ALFALARGE", 100}, {"CONDICAO_FUNC", "T_ALFALARGE", 100}, {"SITUACAO_LEGAL", "T_ALFALARGE", 100}, {"FORMA_OCUPACAO", "T_ALFALARGE", 100},
		{"ITINERARIO", "T_ALFALARGE", 100}, {"STAMP_ATUALIZACAO", "datetime", 23}, {"TITULAR_PREDIO", "T_SIMNAO", 1}, {"AREA_TERRENO", "T_DECIMAL_MEDIO", 10},
		{"ACESSO_NECESSIDADE_ESPECIAL", "T_ALFAMEDIUM", 50}, {"ACESSO_DIFICIL", "T_SIMNAO", 1}, {"AREA_TENSA", "T_SIMNAO", 1}, {"LATITUDE", "T_ALFASMALL", 15},
		{"LONGITUDE", "T_ALFASMALL", 15}, {"IMOVEL_COMPARTILHADO", "T_SIMNAO", 1}, {"AREA_TOTAL_TERRENO", "T_DECIMAL_MEDIO", 10}, {"AREA_TOTAL_CONSTRUIDA", "T_DECIMAL_MEDIO", 10},
		{"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
	};

	/**
	 * Physical table name used for this entity.
	 */
	public String getTabela() {
		return "LY_UNIDADE_FISICA";
	}

	/**
	 * Builds a new list on each call, one DataMap per COLUNAS row in table order, with keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The size is the boxed Integer from the array, so
	 * the first entry is UNIDADE_FIS, T_CODIGO, 20.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			definicao.put("tamanhoColuna", coluna[2]);
			listaColunas.add(definicao);
		}
		return listaColunas;
	}

	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	public String getErrorMessage(String chave) {
		// A registered text wins. An unregistered key is taken to come back from
		// MensagemLyceum.get equal to itself, which is why the equality test selects the fallback
		// branch.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("unidadefisica.nao.cadastrado")) {
				return "UnidadeFisica não cadastrado.";
			}
			if (resto.equals("unidadefisica.ja.cadastrado")) {
				return "UnidadeFisica já cadastrado.";
			}
			// Default field texts come from lowercased COLUNAS names, so the field names passed to
			// obrigatorio and excede must be those names in lowercase. For example, PREFIXO +
			// "campo.cep.nao.informado" yields "Campo cep não informado.".
			for (Object[] coluna : COLUNAS) {
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		// Keys for foreign-key and reference errors have no default here. They come back
		// unchanged, and estrangeira and referencia detect this by comparing the result with the
		// key.
		return chave;
	}

	/**
	 * Six fields are mandatory: unidade_fis, nome_comp, endereco, end_num, municipio and cep. They
	 * are checked in that order, and the first empty one throws, so the message names only that
	 * field.
	 */
	protected void validarNull(Ly_unidade_fisica entidade, boolean validaIdentity) {
		obrigatorio(entidade.getUnidade_fis(), "unidade_fis");
		obrigatorio(entidade.getNome_comp(), "nome_comp");
		obrigatorio(entidade.getEndereco(), "endereco");
		obrigatorio(entidade.getEnd_num(), "end_num");
		obrigatorio(entidade.getMunicipio(), "municipio");
		obrigatorio(entidade.getCep(), "cep");
	}

	/**
	 * The limits repeat the sizes in COLUNAS and must be kept in step with them by hand. Null
	 * values pass, and the first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_unidade_fisica entidade) {
		excede(entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20, "unidade_fis");
		excede(entidade.getNome_comp() != null && entidade.getNome_comp().length() > 100, "nome_comp");
		excede(entidade.getNome_abrev() != null && entidade.getNome_abrev().length() > 50, "nome_abrev");
		excede(entidade.getEndereco() != null && entidade.getEndereco().length() > 50, "endereco");
		excede(entidade.getEnd_num() != null && entidade.getEnd_num().length() > 15, "end_num");
		excede(entidade.getEnd_compl() != null && entidade.getEnd_compl().length() > 50, "end_compl");
		excede(entidade.getBairro() != null && entidade.getBairro().length() > 50, "bairro");
		excede(entidade.getMunicipio() != null && entidade.getMunicipio().length() > 20, "municipio");
		excede(entidade.getCep() != null && entidade.getCep().length() > 9, "cep");
		excede(entidade.getCaixa_postal() != null && entidade.getCaixa_postal().length() > 15, "caixa_postal");
		excede(entidade.getFone() != null && entidade.getFone().length() > 30, "fone");
		excede(entidade.getFax() != null && entidade.getFax().length() > 30, "fax");
		excede(entidade.getCgc() != null && entidade.getCgc().length() > 19, "cgc");
		excede(entidade.getE_mail() != null && entidade.getE_mail().length() > 100, "e_mail");
		excede(entidade.getCcm() != null && entidade.getCcm().length() > 20, "ccm");
		excede(entidade.getMnemonico() != null && entidade.getMnemonico().length() > 2, "mnemonico");
		excede(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20, "outra_faculdade");
		excede(entidade.getWeb_site() != null && entidade.getWeb_site().length() > 100, "web_site");
		excede(entidade.getInscr_estadual() != null && entidade.getInscr_estadual().length() > 50, "inscr_estadual");
		excede(entidade.getGrupo() != null && entidade.getGrupo().length() > 20, "grupo");
		excede(entidade.getTipo() != null && entidade.getTipo().length() > 100, "tipo");
		excede(entidade.getCondicao_func() != null && entidade.getCondicao_func().length() > 100, "condicao_func");
		excede(entidade.getSituacao_legal() != null && entidade.getSituacao_legal().length() > 100, "situacao_legal");
		excede(entidade.getForma_ocupacao() != null && entidade.getForma_ocupacao().length() > 100, "forma_ocupacao");
		excede(entidade.getItinerario() != null && entidade.getItinerario().length() > 100, "itinerario");
		excede(entidade.getTitular_predio() != null && entidade.getTitular_predio().length() > 1, "titular_predio");
		// The decimal check rounds to two places and then counts every digit. 12345678.5 becomes
		// 12345678.50 with precision 10 and passes. 123456789.5 becomes 123456789.50 with
		// precision 11 and fails, so at most eight integer digits fit.
		excede(entidade.getArea_terreno() != null && entidade.getArea_terreno().setScale(2, RoundingMode.HALF_UP).precision() > 10, "area_terreno");
		excede(entidade.getAcesso_necessidade_especial() != null && entidade.getAcesso_necessidade_especial().length() > 50, "acesso_necessidade_especial");
		excede(entidade.getAcesso_dificil() != null && entidade.getAcesso_dificil().length() > 1, "acesso_dificil");
		excede(entidade.getArea_tensa() != null && entidade.getArea_tensa().length() > 1, "area_tensa");
		excede(entidade.getLatitude() != null && entidade.getLatitude().length() > 15, "latitude");
		excede(entidade.getLongitude() != null && entidade.getLongitude().length() > 15, "longitude");
		excede(entidade.getImovel_compartilhado() != null && entidade.getImovel_compartilhado().length() > 1, "imovel_compartilhado");
		excede(entidade.getArea_total_terreno() != null && entidade.getArea_total_terreno().setScale(2, RoundingMode.HALF_UP).precision() > 10, "area_total_terreno");
		excede(entidade.getArea_total_construida() != null && entidade.getArea_total_construida().setScale(2, RoundingMode.HALF_UP).precision() > 10, "area_total_construida");
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
	}

	/**
	 * Emptiness is whatever Validacoes.ehNullOuVazio decides for the value. The thrown text names
	 * the field through the campo.<field>.nao.informado key.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller computes the condition, so this only turns true into the size-error exception for
	 * the named field.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Inserts validate only the new row, and removals only the old row. Updates validate the new
	 * row first and then the old one, so an invalid old row also blocks the update. Any other
	 * operation skips field checks.
	 */
	@Override
	protected void validarCampos(Ly_unidade_fisica entidadeVelha, Ly_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Only removal rejects a null key. Updates and inserts with a null key skip the lookup. An
	 * insert fails when the key already exists, while updates and removals fail when it does not.
	 */
	@Override
	protected void validarPrimaryKey(Ly_unidade_fisica entidadeVelha, Ly_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_unidade_fisica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "unidadefisica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_fisica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "unidadefisica.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_unidade_fisica.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "unidadefisica.ja.cadastrado"));
			}
		}
	}

	/**
	 * Parents are checked only for inserts and updates. On updates the old values are passed so
	 * that an unchanged reference is not queried again.
	 */
	@Override
	protected void validarForeignKey(Ly_unidade_fisica entidadeVelha, Ly_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// The new grupo must exist as LY_GRUPO_UNID_FIS.GRUPO, unless it is null or unchanged in
		// an update.
		estrangeira(operacao, "GrupoUnidFis", " SELECT DISTINCT 1 FROM LY_GRUPO_UNID_FIS WHERE  LY_GRUPO_UNID_FIS.GRUPO = :grupo ", "grupo", entidadeNova.getGrupo(), alteracao ? entidadeVelha.getGrupo() : null);
		// The new outra_faculdade must exist as LY_INSTITUICAO.OUTRA_FACULDADE, under the same
		// null and unchanged exceptions.
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ", "outra_faculdade", entidadeNova.getOutra_faculdade(), alteracao ? entidadeVelha.getOutra_faculdade() : null);
	}

	/**
	 * Child tables matter only when deleting, and the old row's unidade_fis is the key looked up.
	 */
	@Override
	protected void validarReferencias(Ly_unidade_fisica entidadeVelha, Ly_unidade_fisica entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// Checks run in the listed order and the first child table holding the key throws. The
		// matching column name differs by table (FACULDADE, UNIDADE_FISICA, UNID_FISICA,
		// UNIDADE_FIS, UNIDADE_TRAB), but every query binds the same :unidade_fis parameter.
		referencia("Agenda", " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Aluno", " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("AssocGrupoCobranca", " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("AssociacaoTurmaDisc", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE  LY_ASSOCIACAO_TURMA_DISC.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("AssociacaoTurmaMestre", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE  LY_ASSOCIACAO_TURMA_MESTRE.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("AssociacaoTurmaTurma", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_TURMA WHERE  LY_ASSOCIACAO_TURMA_TURMA.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("BolsaPromocao", " SELECT DISTINCT 1 FROM LY_BOLSA_PROMOCAO WHERE  LY_BOLSA_PROMOCAO.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("CentroDeCusto", " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("ConcursoIngresso", " SELECT DISTINCT 1 FROM LY_CONCURSO_INGRESSO WHERE  LY_CONCURSO_INGRESSO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Coordenacao", " SELECT DISTINCT 1 FROM LY_COORDENACAO WHERE  LY_COORDENACAO.UNID_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("CurriculoUnidadeFisica", " SELECT DISTINCT 1 FROM LY_CURRICULO_UNIDADE_FISICA WHERE  LY_CURRICULO_UNIDADE_FISICA.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Dependencia", " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DescEspecial", " SELECT DISTINCT 1 FROM LY_DESC_ESPECIAL WHERE  LY_DESC_ESPECIAL.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DescontoCurriculo", " SELECT DISTINCT 1 FROM LY_DESCONTO_CURRICULO WHERE  LY_DESCONTO_CURRICULO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DescontoPlanoPgto", " SELECT DISTINCT 1 FROM LY_DESCONTO_PLANO_PGTO WHERE  LY_DESCONTO_PLANO_PGTO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DocLogo", " SELECT DISTINCT 1 FROM LY_DOC_LOGO WHERE  LY_DOC_LOGO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DocenDispParamTurno", " SELECT DISTINCT 1 FROM LY_DOCEN_DISP_PARAM_TURNO WHERE  LY_DOCEN_DISP_PARAM_TURNO.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("DocenteAtividadesHorarios", " SELECT DISTINCT 1 FROM LY_DOCENTE_ATIVIDADES_HORARIOS WHERE  LY_DOCENTE_ATIVIDADES_HORARIOS.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("EntrevistaCandidato", " SELECT DISTINCT 1 FROM LY_ENTREVISTA_CANDIDATO WHERE  LY_ENTREVISTA_CANDIDATO.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Especial", " SELECT DISTINCT 1 FROM LY_ESPECIAL WHERE  LY_ESPECIAL.UNIDADE_TRAB = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("HorOper", " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE  LY_HOR_OPER.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("IndiceAluno", " SELECT DISTINCT 1 FROM LY_INDICE_ALUNO WHERE  LY_INDICE_ALUNO.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("ItemLanc", " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.UNID_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("OpcPgtoCartUnidFis", " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CART_UNID_FIS WHERE  LY_OPC_PGTO_CART_UNID_FIS.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Portaria", " SELECT DISTINCT 1 FROM LY_PORTARIA WHERE  LY_PORTARIA.UNIDADE_FIS = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("Prematgrade", " SELECT DISTINCT 1 FROM LY_PREMATGRADE WHERE  LY_PREMATGRADE.FACULDADE = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("ServicoMatricula", " SELECT DISTINCT 1 FROM LY_SERVICO_MATRICULA WHERE  LY_SERVICO_MATRICULA.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("TipoOcorServico", " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE  LY_TIPO_OCOR_SERVICO.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
		referencia("TurmasAssociadas", " SELECT DISTINCT 1 FROM LY_TURMAS_ASSOCIADAS WHERE  LY_TURMAS_ASSOCIADAS.UNIDADE_FISICA = :unidade_fis ", "unidade_fis", entidadeVelha.getUnidade_fis());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// Named query parameters, filled from the triples. Each key is the name element and each
		// value is the new value.
		Map<String, Object> params = new HashMap<String, Object>();
		// Starts true only for an update, so an insert always reaches the existence query unless a
		// value is null.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value ends the check without querying, so an unset optional reference is
			// accepted. For a multi-column triple list, one null skips the whole check.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only if every new value equals its old one. For an update where grupo
			// goes from "G1" to "G1", no query runs. From "G1" to "G2", LY_GRUPO_UNID_FIS is
			// queried for G2.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// The operation's string form, lowercased, goes into the message key. For an insert
			// with the GrupoUnidFis parent, the key becomes PREFIXO + op +
			// ".nao.permitida.nao.existe.grupounidfis.associado.a.unidadefisica".
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.unidadefisica";
			String texto = getErrorMessage(chave);
			// If no registered text exists, the default wording says Inserção only when op is
			// exactly "insercao" and Alteração otherwise.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a UnidadeFisica.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Expects name and value pairs. An odd-length array would fail on the final i + 1 read.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any matching row, not a count, blocks the removal.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// The child name is lowercased into the key. For example, Aluno gives PREFIXO +
			// "remocao.nao.permitida.existe.unidadefisica.associado.a.aluno", and the readable
			// default is used when no text is registered.
			String chave = PREFIXO + "remocao.nao.permitida.existe.unidadefisica.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe UnidadeFisica associado a " + filha + ".");
		}
	}

	/**
	 * Pre-insert hook with only the new row and the flag true. Like the other hooks, it returns
	 * ep's result, which is null when the EP is not configured.
	 */
	@Override
	protected String executePrI(Ly_unidade_fisica entidade) {
		return ep("a_APrI_LY_UNIDADE_FISICA", null, entidade, true);
	}

	/**
	 * Post-insert hook, which passes the flag as false.
	 */
	@Override
	protected String executePoI(Ly_unidade_fisica entidade) {
		return ep("a_APoI_LY_UNIDADE_FISICA", null, entidade, false);
	}

	/**
	 * The parameters arrive as new then old, but ep takes old then new, so the order is swapped
	 * here on purpose.
	 */
	@Override
	protected String executePrU(Ly_unidade_fisica entidadeNova, Ly_unidade_fisica entidadeVelha) {
		return ep("a_APrU_LY_UNIDADE_FISICA", entidadeVelha, entidadeNova, true);
	}

	/**
	 * Post-update hook with the same swap as the pre-update hook and the flag false.
	 */
	@Override
	protected String executePoU(Ly_unidade_fisica entidadeNova, Ly_unidade_fisica entidadeVelha) {
		return ep("a_APoU_LY_UNIDADE_FISICA", entidadeVelha, entidadeNova, false);
	}

	/**
	 * Pre-delete hook with the row being deleted passed as the new row and the old row null.
	 */
	@Override
	protected String executePrD(Ly_unidade_fisica entidade) {
		return ep("a_APrD_LY_UNIDADE_FISICA", null, entidade, true);
	}

	/**
	 * Post-delete hook with the same arguments as the pre-delete hook and the flag false.
	 */
	@Override
	protected String executePoD(Ly_unidade_fisica entidade) {
		return ep("a_APoD_LY_UNIDADE_FISICA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_unidade_fisica velha, Ly_unidade_fisica nova, boolean saida) {
		// ChamadaEP receives COLUNAS together with both rows. A missing EP gives null without
		// calling ChamadaEP. Every Pr hook passes saida true, and every Po hook passes false.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
