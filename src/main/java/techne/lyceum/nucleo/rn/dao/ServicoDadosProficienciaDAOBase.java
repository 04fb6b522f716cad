package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_dados_proficiencia;

public abstract class ServicoDadosProficienciaDAOBase extends ServicoDAO<Ly_dados_proficiencia> {
     
	/**
	 * Construtor padrão do ServicoDadosProficiencia.
	 */
    public ServicoDadosProficienciaDAOBase() {
        super();
    }
	
	
	
   /**
	 * Obtem a tabela do banco de dados a que este serviço se refere. 
	 * @see ServicoDAO#getTabela()
	 */
    public String getTabela() {
        return "LY_DADOS_PROFICIENCIA";
    }

/**
	 * Obtem a definição das colunas do banco de dados que estão associadas aos atributos da entidade.
	 *
	 * @return List<DataMap> definição das colunas.
	 */
    public List<DataMap> getDefinicaoColunas() {
        // Builds the column metadata list. The sizes here are also hard-coded in
        // validarTamanhoCampos (20, 3, 20, 1, 50, 2000), so a change to one must be made in the
        // other.
        List<DataMap> listaColunas = new ArrayList<DataMap>();

        DataMap aluno = new DataMap();
        aluno.put("nomeColuna", "ALUNO");
        aluno.put("tipoColuna", "T_CODIGO");
        aluno.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(aluno);

        DataMap proficiencia = new DataMap();
        proficiencia.put("nomeColuna", "PROFICIENCIA");
        proficiencia.put("tipoColuna", "T_NUMERO_PEQUENO");
        proficiencia.put("tamanhoColuna", Integer.valueOf(3));
        listaColunas.add(proficiencia);

        DataMap data_exame = new DataMap();
        data_exame.put("nomeColuna", "DATA_EXAME");
        data_exame.put("tipoColuna", "T_DATA");
        // DATA_EXAME has size 23, but validarTamanhoCampos never checks it.
        data_exame.put("tamanhoColuna", Integer.valueOf(23));
        listaColunas.add(data_exame);

        DataMap lingua = new DataMap();
        lingua.put("nomeColuna", "LINGUA");
        lingua.put("tipoColuna", "varchar");
        lingua.put("tamanhoColuna", Integer.valueOf(20));
        listaColunas.add(lingua);

        DataMap aprovado = new DataMap();
        aprovado.put("nomeColuna", "APROVADO");
        aprovado.put("tipoColuna", "T_SIMNAO");
        aprovado.put("tamanhoColuna", Integer.valueOf(1));
        listaColunas.add(aprovado);

        DataMap nota = new DataMap();
        nota.put("nomeColuna", "NOTA");
        nota.put("tipoColuna", "T_ALFAMEDIUM");
        nota.put("tamanhoColuna", Integer.valueOf(50));
        listaColunas.add(nota);

        DataMap obs = new DataMap();
        obs.put("nomeColuna", "OBS");
        obs.put("tipoColuna", "T_ALFAEXTRALARGE");
        obs.put("tamanhoColuna", Integer.valueOf(2000));
        listaColunas.add(obs);

        return listaColunas;
    }

	/**
	 * Obtém a mensagem de erro de acordo com a chave passada como parâmetro.<br>
	 * Se não houver mensagem cadastrada para a chave, usa o texto padrão.
	 * 
	 * @param chave
	 *            identificador da mensagem
	 *
	 * @return Texto correspondente ao identificador da mensagem
	 */
    public String getErrorMessage(String chave) {
    	// Each key is tried against the message catalog first. MensagemLyceum.get is taken to
    	// return the key itself when no message is registered, and in that case the built-in
    	// Portuguese text is used. The chave must not be null, because equals is called on it.
    	if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.campo.aluno.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Campo aluno n\u00e3o informado.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aluno.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo aluno n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.campo.proficiencia.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Campo proficiencia n\u00e3o informado.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.proficiencia.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo proficiencia n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.campo.data_exame.nao.informado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Campo data_exame n\u00e3o informado.";        	
        }
        
        //DATA_EXAME não possui teste de tamanho.
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.lingua.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo lingua n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aprovado.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo aprovado n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.nota.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo nota n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.obs.nao.permitido")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Tamanho do campo obs n\u00e3o permitido.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.dadosproficiencia.nao.cadastrado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "DadosProficiencia n\u00e3o cadastrado.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.dadosproficiencia.ja.cadastrado")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "DadosProficiencia j\u00e1 cadastrado.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadosproficiencia")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a DadosProficiencia.";        	
        }
        
        if (chave.equals("lyceum.ly_dados_proficiencia.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadosproficiencia")) {
    		if (!chave.equals(MensagemLyceum.get(chave)))
        		return MensagemLyceum.get(chave);
    		else
    			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a DadosProficiencia.";        	
        }

        // A key not listed above is returned unchanged, so the caller gets the raw key as the
        // message. This happens if the foreign-key method builds a key that does not match one of
        // the two listed here.
        return chave;
    }

	/**
	 * Realiza teste de not null sobre a entidade.
	 * O nome ao lado representa o campo a ser testado.
	 *
	 *	Erro previsto.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.campo.aluno.nao.informado test ( ]
	 *	Erro previsto.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.campo.proficiencia.nao.informado test ( ]
	 *	Erro previsto.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.campo.data_exame.nao.informado test ( ]
	 *
	 * @param entidade Objeto a ser validado.
     * @param validaIdentity É um campo identity ou  tem default?
	 *
	 * @throws LyceumException Exception de validação.
	 */
    protected void validarNull(final Ly_dados_proficiencia entidade, final boolean validaIdentity) {
        // The checks run in a fixed order, and the first missing field wins. An entity missing
        // both aluno and data_exame reports only aluno.
        if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.campo.aluno.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getProficiencia())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.campo.proficiencia.nao.informado"));
        }

        if (Validacoes.ehNullOuVazio(entidade.getData_exame())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.campo.data_exame.nao.informado"));
        }
    }

	/**
	 * Realiza teste de tamanho dos atributos sobre a entidade.
	 * O nome ao lado representa o campo a ser testado.
	 *
	 *	Tamanho do aluno não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aluno.nao.permitido]
	 *	Tamanho do proficiencia não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.proficiencia.nao.permitido]
	 *	Tamanho do lingua não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.lingua.nao.permitido]
	 *	Tamanho do aprovado não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aprovado.nao.permitido]
	 *	Tamanho do nota não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.nota.nao.permitido]
	 *	Tamanho do obs não permitido.
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.obs.nao.permitido]
	 *
	 * @param entidade Objeto a ser validado.
	 *
	 * @throws LyceumException Exception de validação.
	 */
    protected void validarTamanhoCampos(final Ly_dados_proficiencia entidade) {
        if (entidade.getAluno() != null) {
            // Null values are skipped here; validarNull handles whether a field is required. Each
            // limit matches tamanhoColuna in getDefinicaoColunas.
            if (entidade.getAluno().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aluno.nao.permitido"));
            }
        }
        if (entidade.getProficiencia() != null) {
            // Proficiencia is numeric, so its size is counted on its decimal text. 999 has 3
            // characters and passes. 1000 or -100 has 4 characters and is rejected.
            if (entidade.getProficiencia().toString().length() > 3) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.proficiencia.nao.permitido"));
            }
        }
        if (entidade.getLingua() != null) {
            if (entidade.getLingua().length() > 20) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.lingua.nao.permitido"));
            }
        }
        if (entidade.getAprovado() != null) {
            if (entidade.getAprovado().length() > 1) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.aprovado.nao.permitido"));
            }
        }
        if (entidade.getNota() != null) {
            if (entidade.getNota().length() > 50) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.nota.nao.permitido"));
            }
        }
        if (entidade.getObs() != null) {
            if (entidade.getObs().length() > 2000) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.tamanho.campo.obs.nao.permitido"));
            }
        }
    }

	/**
	 * Metodo responsavel por efetuar validações sobre os campos que fazem parte da Entidade.
	 *
	 * @param entidadeVelha Entidade a ser validado, antes da operação.
	 * @param entidadeNova Entidade a ser validada, depois da operação.
	 * @param operacao Tipo de operação (I:Inserção, A:Alteração, D:Deleção).
	 *
	 * @throws LyceumException Exception de validação dos campos.
	 * @see techne.data.ServicoDAO#validarCampos(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
    @Override
    protected void validarCampos(final Ly_dados_proficiencia entidadeVelha, final Ly_dados_proficiencia entidadeNova, final OperacaoDAO operacao) {

        // Insert validates only the new entity, and removal validates only the old one. An update
        // validates both, the new one first, so an invalid new value is reported before a problem
        // in the old value.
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
	 * Método responsavel por validação da PrimaryKey.
	 *
	 * @param entidadeVelha Entidade a ser validado, antes da operação.
	 * @param entidadeNova Entidade a ser validada, depois da operação.
	 * @param operacao Tipo de operação (I: Inserção, A: Alteração, D: Deleção)
	 *
	 * @throws LyceumException Exception de validação da chave primaria
	 * @see techne.data.ServicoDAO#validarPrimaryKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
    @Override
    protected void validarPrimaryKey(final Ly_dados_proficiencia entidadeVelha, final Ly_dados_proficiencia entidadeNova, final OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            // On removal, a null PK is treated the same as a PK that does not exist.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_proficiencia.class)) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.dadosproficiencia.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // On update, a null PK in the new entity skips the existence check instead of failing.
            if ((entidadeNova.getPK() != null) && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_proficiencia.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.dadosproficiencia.nao.cadastrado"));
            }
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // On insert, a duplicate PK is an error, while a null PK is allowed through.
            if ((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_proficiencia.class))) {
                throw new LyceumException(getErrorMessage("lyceum.ly_dados_proficiencia.cadastro.dadosproficiencia.ja.cadastrado"));
            }
        }
    }

	/**
	 * Validação da ForeignKey FK_LY_DADOS_ALUNO_PRO_LY_ALUNO.
	 *
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadosproficiencia test( Ly_dados_proficiencia.aluno IS NOT NULL  AND NOT EXISTS (SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = LY_DADOS_PROFICIENCIA.ALUNO ) ]
	 * [ERRO: lyceum.ly_dados_proficiencia.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadosproficiencia test( Ly_dados_proficiencia.aluno IS NOT NULL AND (:Ly_dados_proficiencia.aluno != :Ly_dados_proficiencia.aluno) and not exists (SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = LY_DADOS_PROFICIENCIA.ALUNO ) ]
	 *
	 * @param entidadeVelha A mesma entidade (a cópia inicial).
	 * @param entidadeNova A mesma entidade, posterior a qualquer alteração.
     * @param operacao Tipo de operação (I:Inserção, A:Alteração, D:Deleção).
	 *
	 * @throws LyceumException Exception validação de ForeignKey.
	 */
    protected void validarForeignKeyFkLyDadosAlunoProLyAluno(final Ly_dados_proficiencia entidadeVelha, final Ly_dados_proficiencia entidadeNova, final OperacaoDAO operacao) {
        // Removal is never checked against LY_ALUNO here, and a null aluno always passes.
        if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
            // Verificar se o campo associado é null
            if (entidadeNova.getAluno() == null) {
                return;
            }
            // Na alteração só valida quando o aluno mudou
            if (operacao == OperacaoDAO.ALTERACAO) {
                 // On update the lookup runs only when aluno changed. A row whose aluno already
                 // has no match in LY_ALUNO can still be updated as long as aluno stays the same.
                 if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
                     return;
                 }
            }
            final StringBuilder query = new StringBuilder();
            // The value is bound through the named parameter :aluno and is not concatenated into
            // the SQL.
            query.append(" SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ");
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("aluno", entidadeNova.getAluno());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
                // The message key is built from the operation name. For example, INSERCAO gives
                // "lyceum.ly_dados_proficiencia.cadastro.insercao.nao.permitida...". It only
                // resolves to a text if this lowercase name matches one of the two keys handled in
                // getErrorMessage.
                throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_dados_proficiencia.cadastro.").append(operacao.toString().toLowerCase())
                        .append(".nao.permitida.nao.existe.aluno.associado.a.dadosproficiencia").toString()));
            }
        }
    }

	/**
	 * Método responsavel por efetuar validações sobre as chaves estrangeiras que fazem parte da Entidade.
	 *
	 * @param entidadeVelha A mesma entidade (a cópia inicial).
	 * @param entidadeNova A mesma entidade, posterior a qualquer alteração.
	 * @param operacao Tipo de operação (I: Inserção, A: Alteração, D: Deleção)
	 *
	 * @throws LyceumException Exception de validação dos campos.
	 * @see techne.data.ServicoDAO#validarForeignKey(java.lang.Object, java.lang.Object, techne.data.OperacaoDAO)
	 */
    @Override
    protected void validarForeignKey(final Ly_dados_proficiencia entidadeVelha, final Ly_dados_proficiencia entidadeNova, final OperacaoDAO operacao) {
        // This is the only foreign key of the entity. Add any new foreign-key checks here.
        validarForeignKeyFkLyDadosAlunoProLyAluno(entidadeVelha, entidadeNova, operacao);
    }

  /**
   * Método responsavel por efetuar execução de procedures, functions e packages antes das inserções sobre a entidade.
   * <p>A procedure "pre a_APrI_LY_DADOS_PROFICIENCIA" é invocada antes do insert</p>
   *
   * @param entidade
   *          Entidade a ser validada.
   *
   * @return String
   */
    @Override
    protected String executePrI(final Ly_dados_proficiencia entidade) {
        // If the procedure does not exist in the database, the method returns null without opening
        // a call. The same pattern is used by all six execute methods.
        if (!existeEP("a_APrI_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?)}")) {
            // Parameter 1 is an in/out error slot. It is sent as null and read back as the error
            // text this method returns. Parameters 2 to 8 carry the columns in the same order as
            // getDefinicaoColunas.
            // parametros de entrada
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            // The number is passed as an exact BigDecimal built from the short value. For example,
            // 85 becomes 85 with scale 0.
            stmt.setBigDecimal(3, entidade.getProficiencia() != null ? new BigDecimal(entidade.getProficiencia().shortValue()) : null);
            // The java.util.Date is rewrapped as java.sql.Timestamp from its epoch milliseconds,
            // because setTimestamp takes only the java.sql type.
            stmt.setTimestamp(4, entidade.getData_exame() != null ? new java.sql.Timestamp(entidade.getData_exame().getTime()) : null);
            stmt.setString(5, entidade.getLingua());
            stmt.setString(6, entidade.getAprovado());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Parameters 2 to 8 are in/out, so the pre-insert procedure can rewrite any column
            // before the row is stored. The out types must match the procedure declaration:
            // NUMERIC for proficiencia, TIMESTAMP for data_exame, CHAR for aprovado.
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            // Every column is copied back from the procedure, including ones it did not change. A
            // procedure that sets a parameter to null clears that field on the entity.
            entidade.setAluno(stmt.getString(2));
            // JDBC getShort returns 0 for SQL NULL, so a null proficiencia coming back from the
            // procedure is stored as 0, not null.
            entidade.setProficiencia(stmt.getShort(3));
            // data_exame is registered as TIMESTAMP and read back through getTimestamp, so what the
            // entity receives is a java.sql.Timestamp.
            entidade.setData_exame(stmt.getTimestamp(4));
            entidade.setLingua(stmt.getString(5));
            entidade.setAprovado(stmt.getString(6));
            entidade.setNota(stmt.getString(7));
            entidade.setObs(stmt.getString(8));
            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

  /**
   * Método responsavel por efetuar execução de procedures, functions e packages após as inserções sobre a entidade.
   * <p>A procedure "post a_APoI_LY_DADOS_PROFICIENCIA" é invocada após o insert</p>
   *
   * @param entidade
   *          Entidade a ser validada.
   *
   * @return String
   */
    @Override
    protected String executePoI(final Ly_dados_proficiencia entidade) {
        if (!existeEP("a_APoI_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?)}")) {
            // The post-insert procedure gets the same eight parameters, but only parameter 1 is an
            // output. The entity is never modified here.
            // parametros de entrada
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getProficiencia() != null ? new BigDecimal(entidade.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(4, entidade.getData_exame() != null ? new java.sql.Timestamp(entidade.getData_exame().getTime()) : null);
            stmt.setString(5, entidade.getLingua());
            stmt.setString(6, entidade.getAprovado());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);
            // Only the error slot is registered, so values the procedure assigns to parameters 2
            // to 8 are ignored.
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

  /**
   * Método responsavel por efetuar execução de procedures, functions e packages antes das alterações sobre a entidade.
   * <p>A procedure "pre a_APrU_LY_DADOS_PROFICIENCIA" é invocada antes do update</p>
   *
   * @param entidadeNova
   *          Entidade a ser validado.
   * @param entidadeVelha
   *          Entidade a ser validado.
   *
   * @return String
   */
    @Override
    protected String executePrU(final Ly_dados_proficiencia entidadeNova, final Ly_dados_proficiencia entidadeVelha) {
        if (!existeEP("a_APrU_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // There are fifteen parameters: the error slot, then the old row in 2 to 8, then the
            // new row in 9 to 15. The old values always come before the new ones. Swapping them
            // would make the procedure compare the wrong rows.
            // parametros de entrada - primeiro set Velha, depois Nova
            stmt.setString(1, null);
            // The old values are input only, because positions 2 to 8 are never registered as
            // outputs in this call.
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getProficiencia() != null ? new BigDecimal(entidadeVelha.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(4, entidadeVelha.getData_exame() != null ? new java.sql.Timestamp(entidadeVelha.getData_exame().getTime()) : null);
            stmt.setString(5, entidadeVelha.getLingua());
            stmt.setString(6, entidadeVelha.getAprovado());
            stmt.setString(7, entidadeVelha.getNota());
            stmt.setString(8, entidadeVelha.getObs());

            stmt.setString(9, entidadeNova.getAluno());
            stmt.setBigDecimal(10, entidadeNova.getProficiencia() != null ? new BigDecimal(entidadeNova.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(11, entidadeNova.getData_exame() != null ? new java.sql.Timestamp(entidadeNova.getData_exame().getTime()) : null);
            stmt.setString(12, entidadeNova.getLingua());
            stmt.setString(13, entidadeNova.getAprovado());
            stmt.setString(14, entidadeNova.getNota());
            stmt.setString(15, entidadeNova.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);

            // Only the new row (9 to 15) is in/out, so the procedure can adjust the values about
            // to be written but cannot change the old image.
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.NUMERIC);
            stmt.registerOutParameter(11, Types.TIMESTAMP);
            stmt.registerOutParameter(12, Types.VARCHAR);
            stmt.registerOutParameter(13, Types.CHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            // The copy-back touches only entidadeNova; entidadeVelha keeps what the caller passed.
            // A SQL NULL in position 10 becomes 0 through getShort.
            entidadeNova.setAluno(stmt.getString(9));
            entidadeNova.setProficiencia(stmt.getShort(10));
            entidadeNova.setData_exame(stmt.getTimestamp(11));
            entidadeNova.setLingua(stmt.getString(12));
            entidadeNova.setAprovado(stmt.getString(13));
            entidadeNova.setNota(stmt.getString(14));
            entidadeNova.setObs(stmt.getString(15));
            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }

    }

  /**
   * Método responsavel por efetuar execução de procedures, functions e packages após as alterações sobre a entidade.
   * <p>A procedure "post a_APoU_LY_DADOS_PROFICIENCIA" é invocada após o update</p>
   *
   * @param entidadeNova
   *          Entidade a ser validado.
   * @param entidadeVelha
   *          Entidade a ser validado.
   *
   * @return String
   * @throws TechneApplicationException
   *           Erro na execução da procedure.
   */
    @Override
    protected String executePoU(final Ly_dados_proficiencia entidadeNova, final Ly_dados_proficiencia entidadeVelha) {
        if (!existeEP("a_APoU_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // The post-update call uses the same old-then-new layout as the pre-update one, with
            // only the error slot as output.
            // parametros de entrada
            stmt.setString(1, null);
            stmt.setString(2, entidadeVelha.getAluno());
            stmt.setBigDecimal(3, entidadeVelha.getProficiencia() != null ? new BigDecimal(entidadeVelha.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(4, entidadeVelha.getData_exame() != null ? new java.sql.Timestamp(entidadeVelha.getData_exame().getTime()) : null);
            stmt.setString(5, entidadeVelha.getLingua());
            stmt.setString(6, entidadeVelha.getAprovado());
            stmt.setString(7, entidadeVelha.getNota());
            stmt.setString(8, entidadeVelha.getObs());

            stmt.setString(9, entidadeNova.getAluno());
            stmt.setBigDecimal(10, entidadeNova.getProficiencia() != null ? new BigDecimal(entidadeNova.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(11, entidadeNova.getData_exame() != null ? new java.sql.Timestamp(entidadeNova.getData_exame().getTime()) : null);
            stmt.setString(12, entidadeNova.getLingua());
            stmt.setString(13, entidadeNova.getAprovado());
            stmt.setString(14, entidadeNova.getNota());
            stmt.setString(15, entidadeNova.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

  /**
   * Efetua execução de procedures, functions e packages antes das remoções sobre a entidade.
   * <p>A procedure "pre a_APrD_LY_DADOS_PROFICIENCIA" é invocada antes do delete</p>
   *
   * @param entidade
   *          Entidade a ser removida.
   *
   * @return String
   */
    @Override
    protected String executePrD(final Ly_dados_proficiencia entidade) {
        if (!existeEP("a_APrD_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?)}")) {
            // Before removal the procedure gets every column as in/out. Its changes are copied
            // back into the entity that is about to be removed.
            // parametros de entrada
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getProficiencia() != null ? new BigDecimal(entidade.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(4, entidade.getData_exame() != null ? new java.sql.Timestamp(entidade.getData_exame().getTime()) : null);
            stmt.setString(5, entidade.getLingua());
            stmt.setString(6, entidade.getAprovado());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.TIMESTAMP);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.CHAR);
            stmt.registerOutParameter(7, Types.VARCHAR);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            // The fields are overwritten from the procedure output. A null proficiencia comes back
            // as 0, as in executePrI.
            entidade.setAluno(stmt.getString(2));
            entidade.setProficiencia(stmt.getShort(3));
            entidade.setData_exame(stmt.getTimestamp(4));
            entidade.setLingua(stmt.getString(5));
            entidade.setAprovado(stmt.getString(6));
            entidade.setNota(stmt.getString(7));
            entidade.setObs(stmt.getString(8));
            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

  /**
   * Método responsavel por efetuar execução de procedures, functions e packages após as remoções sobre a entidade.
   * <p>A procedure "post a_APoD_LY_DADOS_PROFICIENCIA" é invocada após o delete</p>
   *
   * @param entidade
   *          Entidade a ser removida.
   *
   * @return String
   */
    @Override
    protected String executePoD(final Ly_dados_proficiencia entidade) {
        if (!existeEP("a_APoD_LY_DADOS_PROFICIENCIA")) {
            return null;
        }
        final Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (final CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_PROFICIENCIA(?,?,?,?,?,?,?,?)}")) {
            // After removal only the error text is read, so the entity is left as it was.
            // parametros de entrada
            stmt.setString(1, null);
            stmt.setString(2, entidade.getAluno());
            stmt.setBigDecimal(3, entidade.getProficiencia() != null ? new BigDecimal(entidade.getProficiencia().shortValue()) : null);
            stmt.setTimestamp(4, entidade.getData_exame() != null ? new java.sql.Timestamp(entidade.getData_exame().getTime()) : null);
            stmt.setString(5, entidade.getLingua());
            stmt.setString(6, entidade.getAprovado());
            stmt.setString(7, entidade.getNota());
            stmt.setString(8, entidade.getObs());
            // parametros de saida
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();

            // retorno
            erro = stmt.getString(1);

            return erro;
        } catch (final SQLException e) {
            if (e.getErrorCode() > 50000) { // usar os erros dos triggers.
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        }
    }

}
