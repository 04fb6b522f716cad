package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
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
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;

/**
 * Esta classe implementa os serviços que executam operações de persistência na tabela
 * LY_SUBPERIODO_LETIVO do banco de dados para todas as inclusões/alterações/exclusões
 * de registros desta tabela. Este tipo de objeto não deve ser instanciado diretamente.
 *
 * A classe contém operações que auxiliam nas validações de alguns campos para todas
 * as operações de inclusão, alteração e exclusão de registros na tabela
 * LY_SUBPERIODO_LETIVO.
 */
public abstract class ServicoSubperiodoLetivoDAOBase extends ServicoDAO<Ly_subperiodo_letivo>
{
    /**
     * Table name used by the ServicoDAO base class; it matches the procedure names below, which
     * all end in _ly_subperiodo_letivo.
     */
    public String getTabela()
    {
        return "ly_subperiodo_letivo";
    }

    /**
     * Column metadata in table order: ano, periodo, subperiodo, descricao, dt_inicio, dt_fim,
     * dias_letivos, STAMP_ATUALIZACAO. The sizes 4, 2, 2, 100 and 3 are the same limits that
     * validarTamanhoCampos enforces, so a change to one must be made in the other.
     */
    public List<DataMap> getDefinicaoColunas()
    {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        DataMap coluna;
        coluna = new DataMap();
        coluna.put( "nomeColuna", "ano" );
        coluna.put( "tipoColuna", "T_ANO" );
        coluna.put( "tamanhoColuna", 4 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "periodo" );
        coluna.put( "tipoColuna", "T_SEMESTRE2" );
        coluna.put( "tamanhoColuna", 2 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "subperiodo" );
        coluna.put( "tipoColuna", "T_SEMESTRE2" );
        coluna.put( "tamanhoColuna", 2 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "descricao" );
        coluna.put( "tipoColuna", "T_ALFALARGE" );
        coluna.put( "tamanhoColuna", 100 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "dt_inicio" );
        coluna.put( "tipoColuna", "T_DATA" );
        coluna.put( "tamanhoColuna", 23 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "dt_fim" );
        coluna.put( "tipoColuna", "T_DATA" );
        coluna.put( "tamanhoColuna", 23 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "dias_letivos" );
        coluna.put( "tipoColuna", "T_NUMERO_PEQUENO" );
        coluna.put( "tamanhoColuna", 3 );
        listaColunas.add( coluna );
        coluna = new DataMap();
        coluna.put( "nomeColuna", "STAMP_ATUALIZACAO" );
        coluna.put( "tipoColuna", "datetime" );
        coluna.put( "tamanhoColuna", 23 );
        listaColunas.add( coluna );
        return listaColunas;
    }

    /**
     * Resolves a message key to display text. Each known key first tries MensagemLyceum, then
     * falls back to a fixed Portuguese text, and any other key is returned unchanged.
     */
    public String getErrorMessage( String chave )
    {
        // chaves de tradução de conteúdo cadastrais
        if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.campo.ano.nao.informado" ) )
        {
            // A translation counts as found only when the lookup returns something other than the
            // key itself. If the lookup just echoes the key, the built-in text below is used.
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Campo ano não informado.";
        }
        // Mensage de erro de tamanho máximo do campo: ano
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.ano.nao.permitido" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Tamanho do campo ano não permitido.";
        }
        // chaves de tradução de conteúdo cadastrais
        if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.campo.periodo.nao.informado" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Campo periodo não informado.";
        }
        // Mensage de erro de tamanho máximo do campo: periodo
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Tamanho do campo periodo não permitido.";
        }
        // chaves de tradução de conteúdo cadastrais
        if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.campo.subperiodo.nao.informado" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Campo subperiodo não informado.";
        }
        // Mensage de erro de tamanho máximo do campo: subperiodo
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.subperiodo.nao.permitido" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Tamanho do campo subperiodo não permitido.";
        }
        // Mensage de erro de tamanho máximo do campo: descricao
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Tamanho do campo descricao não permitido.";
        }
        // Mensage de erro de tamanho máximo do campo: dias_letivos
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Tamanho do campo dias_letivos não permitido.";
        }
         // Mensagem de erro de registro de SubperiodoLetivo não cadastrado
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.subperiodoletivo.nao.cadastrado" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "SubperiodoLetivo não cadastrado.";
        }
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.subperiodoletivo.ja.cadastrado" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "SubperiodoLetivo já cadastrado.";
        }
        // chaves de tradução para validação da FK com LY_PERIODO_LETIVO
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.subperiodoletivo" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Inserção não permitida: não existe PeriodoLetivo associado a SubperiodoLetivo.";
        }
        else if ( chave.equals( "lyceum.ly_subperiodo_letivo.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.subperiodoletivo" ) )
        {
            if (! chave.equals( MensagemLyceum.get( chave ) ) )
            {
                return MensagemLyceum.get( chave );
            }
            return "Alteração não permitida: não existe PeriodoLetivo associado a SubperiodoLetivo.";
        }
        // An unknown key is returned as is, so callers always get a non-null string when chave is
        // non-null. A null chave fails on the first equals call.
        return chave;
    }

    /**
     * Este método valida os campos que são NOT NULL para a operação informada
     * 
     * @param entidade refere-se ao objeto a ser validado
     * @param validaIdentity informa se o objeto possui identity e se deve validar o campo identity.
     */
    protected void validarNull( Ly_subperiodo_letivo entidade, boolean validaIdentity )
    {
        // Only the three key columns are required. The other fields may be null and are checked
        // only for size. The validaIdentity flag does not change which fields are checked.
        if ( Validacoes.ehNullOuVazio( entidade.getAno() ) )
        {
            throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.campo.ano.nao.informado" ) );
        }
        if ( Validacoes.ehNullOuVazio( entidade.getPeriodo() ) )
        {
            throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.campo.periodo.nao.informado" ) );
        }
        if ( Validacoes.ehNullOuVazio( entidade.getSubperiodo() ) )
        {
            throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.campo.subperiodo.nao.informado" ) );
        }
    }

    /**
     * Este método efetua a validação do tamanho do preenchimento dos campos
     * 
     * @param entidade refere-se ao objeto a ser validado
     */
    protected void validarTamanhoCampos( Ly_subperiodo_letivo entidade )
    {
        // Validação de tamanho do campo: ano
        if ( entidade.getAno() != null )
        {
            // The size is measured on the decimal text, so a minus sign counts. For example, 2024
            // passes (4 chars), 20245 fails (5), and -999 fails (4 is the limit but the text has 4
            // chars, so it passes, while -1000 fails with 5).
            if (entidade.getAno().toString().length() > 4)
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.ano.nao.permitido" ) );
            }
        }
        // Validação de tamanho do campo: periodo
        if ( entidade.getPeriodo() != null )
        {
            // Two characters allow 0..99 or -9..-1. Either range fits in a byte, so the byteValue
            // narrowing in the procedure calls cannot wrap for a value that passed this check.
            if (entidade.getPeriodo().toString().length() > 2)
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.periodo.nao.permitido" ) );
            }
        }
        // Validação de tamanho do campo: subperiodo
        if ( entidade.getSubperiodo() != null )
        {
            if (entidade.getSubperiodo().toString().length() > 2)
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.subperiodo.nao.permitido" ) );
            }
        }
        // Validação de tamanho do campo: descricao
        if ( entidade.getDescricao() != null )
        {
            if (entidade.getDescricao().length() > 100)
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.descricao.nao.permitido" ) );
            }
        }
        // Validação de tamanho do campo: dias_letivos
        if ( entidade.getDias_letivos() != null )
        {
            // Three characters allow at most 999, which fits in a short, so the shortValue
            // narrowing used later keeps the value intact.
            if (entidade.getDias_letivos().toString().length() > 3)
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.tamanho.campo.dias_letivos.nao.permitido" ) );
            }
        }
    }

     /**
     * Este método valida campos de um objeto para as operações de acordo com
     * a metaData e as particularidades da tabela
     * LY_SUBPERIODO_LETIVO
     * 
     * @param entidadeVelha refere-se ao objeto a ser validado
     * @param entidadeNova refere-se ao objeto a ser validado
     * @param operacao refere-se a operação de inserção, remoção, atualização ou validação
     */
    @Override
    protected void validarCampos( Ly_subperiodo_letivo entidadeVelha, Ly_subperiodo_letivo entidadeNova, OperacaoDAO operacao )
    {
        // Each operation validates the entity that will reach the table. Insertion checks only the
        // new one, removal only the old one, and alteration checks both. Any other operation value
        // skips validation entirely.
        if ( operacao == OperacaoDAO.INSERCAO )
        {
            validarNull( entidadeNova, false );
            validarTamanhoCampos( entidadeNova );
        }
        else if ( operacao == OperacaoDAO.REMOCAO )
        {
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        }
        else if ( operacao == OperacaoDAO.ALTERACAO )
        {
            validarNull( entidadeNova, true );
            validarTamanhoCampos( entidadeNova );
            validarNull( entidadeVelha, true );
            validarTamanhoCampos( entidadeVelha );
        }
    }

    /**
     * Este método valida se a inserção ou a atualização dos registros respeitam
     * a PK (primary key) da tabela LY_SUBPERIODO_LETIVO
     * 
     * @param entidadeVelha refere-se ao objeto a ser validado
     * @param entidadeNova refere-se ao objeto a ser validado
     * @param operacao refere-se a operação de inserção, remoção, atualização ou validação
     */
    @Override
    protected void validarPrimaryKey( Ly_subperiodo_letivo entidadeVelha, Ly_subperiodo_letivo entidadeNova, OperacaoDAO operacao )
    {
        // On removal the key must be present and already stored. On alteration and insertion a
        // null key is not rejected here, so the null case is left to validarNull.
        if ( operacao == OperacaoDAO.REMOCAO )
        {
            if ( (entidadeVelha.getPK() == null) || (! (getRepositorio().existePK( entidadeVelha.getPK(), Ly_subperiodo_letivo.class ) ) ) )
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.subperiodoletivo.nao.cadastrado" ) );
            }
        }
        else if ( operacao == OperacaoDAO.ALTERACAO )
        {
            // On alteration the new key must already exist in the table. An alteration that moves
            // the row to a key not yet stored is therefore rejected with "não cadastrado".
            if ( ( entidadeNova.getPK() != null ) && (! (getRepositorio().existePK( entidadeNova.getPK(), Ly_subperiodo_letivo.class ) ) ) )
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.subperiodoletivo.nao.cadastrado" ) );
            }
        }
        else if ( operacao == OperacaoDAO.INSERCAO )
        {
            // On insertion the only rejection is a key that already exists.
            if ( ( entidadeNova.getPK() != null ) && ( getRepositorio().existePK( entidadeNova.getPK(), Ly_subperiodo_letivo.class ) ) )
            {
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro.subperiodoletivo.ja.cadastrado" ) );
            }
        }
    }

    /**
     * Este método valida a correspondência do registro na tabela
     * LY_PERIODO_LETIVO relacionado com o preenchimento da FK
     * 
     * @param entidadeVelha refere-se ao objeto a ser validado
     * @param entidadeNova refere-se ao objeto a ser validado
     * @param operacao refere-se a operação de inserção, remoção, atualização ou validação
     */
    protected void validarForeignKeyFkLySubperiodoLetivo( Ly_subperiodo_letivo entidadeVelha, Ly_subperiodo_letivo entidadeNova, OperacaoDAO operacao )
    {
        // Removal never checks LY_PERIODO_LETIVO, because deleting a subperiod cannot break its
        // reference to the parent period.
        if ( ( operacao == OperacaoDAO.INSERCAO ) || ( operacao == OperacaoDAO.ALTERACAO ) )
        {
            // With ano or periodo null there is no parent to look up. The missing value is
            // reported by validarNull, not here.
            if ( ( entidadeNova.getAno() == null ) || ( entidadeNova.getPeriodo() == null ) )
            {
                return;
            }
            // na alteração, só valida se a chave estrangeira mudou
            if ( ( operacao == OperacaoDAO.ALTERACAO ) && ( entidadeNova.getAno().equals(entidadeVelha.getAno()) ) && ( entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) ) )
            {
                return;
            }
            // Only the existence of a row matters, so the query selects a constant. Values are
            // bound through named parameters rather than concatenated.
            String query =" SELECT DISTINCT 1"
                        + " FROM LY_PERIODO_LETIVO"
                        + " WHERE  LY_PERIODO_LETIVO.ANO = :ano"
                        + "  AND  LY_PERIODO_LETIVO.PERIODO = :periodo ";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put( "ano", entidadeNova.getAno() );
            params.put( "periodo", entidadeNova.getPeriodo() );
            if (! getRepositorio().existeRegistroSql(query.toString(), params))
            {
                // The key is built from the lowercase text of operacao. It resolves to a defined
                // message only when that text is "insercao" or "alteracao"; any other text makes
                // getErrorMessage return the raw key.
                throw new LyceumException( getErrorMessage( "lyceum.ly_subperiodo_letivo.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.subperiodoletivo" ) );
            }
        }
    }

    /**
     * Este método valida a correspondência dos registros associados a entidade informada nas
     * tabelas externas (LY_PERIODO_LETIVO) por causa dos relacionamentos
     * das FK (foreign keys) especificadas para a operação informada
     * 
     * @param entidadeVelha refere-se ao objeto a ser validado
     * @param entidadeNova refere-se ao objeto a ser validado
     * @param operacao refere-se a operação de inserção, remoção ou atualização
     */
    @Override
    protected void validarForeignKey( Ly_subperiodo_letivo entidadeVelha, Ly_subperiodo_letivo entidadeNova, OperacaoDAO operacao )
    {
        // LY_PERIODO_LETIVO is the only parent table checked. Another foreign key needs its own
        // method called from here.
        validarForeignKeyFkLySubperiodoLetivo( entidadeVelha, entidadeNova, operacao );
    }

    /**
     * Pre Inserts para a tabela LY_SUBPERIODO_LETIVO
     * @param entidade refere-se ao objeto a ser controlado
     * @return String
     */
    @Override
    protected String executePrI( Ly_subperiodo_letivo entidade )
    {
        // When the procedure does not exist, null is returned and the database is never called. A
        // non-null result means the procedure ran and filled parameter 1.
        if(! existeEP ( "a_APrI_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        // The connection belongs to the repository and is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APrI_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?)}" )) {
               // The nine placeholders are the error text followed by the eight columns, in the
               // order given by getDefinicaoColunas.
               // Parameter 1 is in/out. It goes in as null and comes back with the procedure's
               // error text, if any.
               stmt.setString(1, null );
               // Numbers are narrowed to short or byte before becoming BigDecimal. Out-of-range
               // values would wrap, for example 200 as a byte becomes -56. The size checks keep
               // validated values in range.
               stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal ((entidade.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal ((entidade.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidade.getSubperiodo() != null ? new BigDecimal ((entidade.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidade.getDescricao() );
               // Dates are rebuilt from their millisecond value as java.sql.Timestamp, and a null
               // date is sent as SQL NULL.
               stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp (entidade.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp (entidade.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidade.getDias_letivos() != null ? new BigDecimal ((entidade.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidade.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               // Parameters 2 to 9 are also outputs, so the pre-insert procedure can rewrite any
               // column before the row is inserted.
               stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
               stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
               stmt.execute();
               erro = stmt.getString( 1 );
               // The values returned by the procedure replace the entity's fields. getShort and
               // getByte return 0 for SQL NULL, so a null ano, periodo or subperiodo comes back as
               // 0; dias_letivos keeps null.
               entidade.setAno(stmt.getShort( 2 ) );
               entidade.setPeriodo(stmt.getByte( 3 ) );
               entidade.setSubperiodo(stmt.getByte( 4 ) );
               entidade.setDescricao(stmt.getString( 5 ) );
               // The out parameters are registered as TIMESTAMP and read with getTimestamp, so the
               // entity receives a java.sql.Timestamp.
               entidade.setDt_inicio(stmt.getTimestamp( 6 ) );
               entidade.setDt_fim(stmt.getTimestamp( 7 ) );
               entidade.setDias_letivos(stmt.getObject(8) == null ? null : stmt.getShort( 8 ) );
               entidade.setStamp_atualizacao(stmt.getTimestamp( 9 ) );
               return erro;
            }
            catch ( SQLException e )
            {
                // Every SQLException is rethrown as TechneApplicationException carrying only the
                // driver message, whatever its error code.
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

    /**
     * Post Inserts para a tabela LY_SUBPERIODO_LETIVO
     * @param entidade refere-se ao objeto a ser controlado
     * @return String
     */
    @Override
    protected String executePoI( Ly_subperiodo_letivo entidade )
    {
        // The post-insert procedure receives the row after any changes made by executePrI. Only
        // parameter 1 is read back, so it cannot change the entity.
        if(! existeEP ( "a_APoI_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APoI_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?)}" )) {
               stmt.setString(1, null );
               stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal ((entidade.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal ((entidade.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidade.getSubperiodo() != null ? new BigDecimal ((entidade.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidade.getDescricao() );
               stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp (entidade.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp (entidade.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidade.getDias_letivos() != null ? new BigDecimal ((entidade.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidade.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               stmt.execute();
               erro = stmt.getString( 1 );
               return erro;
            }
            catch ( SQLException e )
            {
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

    /**
     * Pre Updates para a tabela LY_SUBPERIODO_LETIVO
     * @param entidadeNova refere-se ao objeto que receberá as novas informações
     * @param entidadeVelha refere-se ao objeto que contém as informações a serem alteradas
     * @return String
     */
    @Override
    protected String executePrU(Ly_subperiodo_letivo entidadeNova, Ly_subperiodo_letivo entidadeVelha )
    {
        if(! existeEP ( "a_APrU_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APrU_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
               // The seventeen placeholders are the error text, then the eight old columns (2 to
               // 9), then the eight new columns (10 to 17).
               stmt.setString(1, null );
               // The old values are input only. The procedure can read them but cannot change
               // entidadeVelha.
               stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal ((entidadeVelha.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal ((entidadeVelha.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidadeVelha.getSubperiodo() != null ? new BigDecimal ((entidadeVelha.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidadeVelha.getDescricao() );
               stmt.setTimestamp(6, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp (entidadeVelha.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp (entidadeVelha.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidadeVelha.getDias_letivos() != null ? new BigDecimal ((entidadeVelha.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidadeVelha.getStamp_atualizacao().getTime() ) : null);
               stmt.setBigDecimal(10, entidadeNova.getAno() != null ? new BigDecimal ((entidadeNova.getAno()).shortValue()): null);
               stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null ? new BigDecimal ((entidadeNova.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(12, entidadeNova.getSubperiodo() != null ? new BigDecimal ((entidadeNova.getSubperiodo()).byteValue()): null);
               stmt.setString(13, entidadeNova.getDescricao() );
               stmt.setTimestamp(14, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp (entidadeNova.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(15, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp (entidadeNova.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(16, entidadeNova.getDias_letivos() != null ? new BigDecimal ((entidadeNova.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(17, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidadeNova.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               // Only the new values 10 to 17 are outputs, so the pre-update procedure can adjust
               // the row that will be written.
               stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
               stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
               stmt.execute();
               erro = stmt.getString( 1 );
               // Same null handling as on insertion: a SQL NULL key output becomes 0 in
               // entidadeNova, dias_letivos keeps null.
               entidadeNova.setAno(stmt.getShort( 10 ) );
               entidadeNova.setPeriodo(stmt.getByte( 11 ) );
               entidadeNova.setSubperiodo(stmt.getByte( 12 ) );
               entidadeNova.setDescricao(stmt.getString( 13 ) );
               entidadeNova.setDt_inicio(stmt.getTimestamp( 14 ) );
               entidadeNova.setDt_fim(stmt.getTimestamp( 15 ) );
               entidadeNova.setDias_letivos(stmt.getObject(16) == null ? null : stmt.getShort( 16 ) );
               entidadeNova.setStamp_atualizacao(stmt.getTimestamp( 17 ) );
               return erro;
            }
            catch ( SQLException e )
            {
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

    /**
     * Post Updates para a tabela LY_SUBPERIODO_LETIVO
     * @param entidadeNova refere-se ao objeto que receberá as novas informações
     * @param entidadeVelha refere-se ao objeto que contém as informações a serem alteradas
     * @return String
     */
    @Override
    protected String executePoU(Ly_subperiodo_letivo entidadeNova, Ly_subperiodo_letivo entidadeVelha )
    {
        if(! existeEP ( "a_APoU_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APoU_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" )) {
               // Same layout as executePrU, but only the error text is read back. Both entities
               // are left untouched.
               stmt.setString(1, null );
               stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal ((entidadeVelha.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new BigDecimal ((entidadeVelha.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidadeVelha.getSubperiodo() != null ? new BigDecimal ((entidadeVelha.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidadeVelha.getDescricao() );
               stmt.setTimestamp(6, entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp (entidadeVelha.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidadeVelha.getDt_fim() != null ? new java.sql.Timestamp (entidadeVelha.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidadeVelha.getDias_letivos() != null ? new BigDecimal ((entidadeVelha.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidadeVelha.getStamp_atualizacao().getTime() ) : null);
               stmt.setBigDecimal(10, entidadeNova.getAno() != null ? new BigDecimal ((entidadeNova.getAno()).shortValue()): null);
               stmt.setBigDecimal(11, entidadeNova.getPeriodo() != null ? new BigDecimal ((entidadeNova.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(12, entidadeNova.getSubperiodo() != null ? new BigDecimal ((entidadeNova.getSubperiodo()).byteValue()): null);
               stmt.setString(13, entidadeNova.getDescricao() );
               stmt.setTimestamp(14, entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp (entidadeNova.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(15, entidadeNova.getDt_fim() != null ? new java.sql.Timestamp (entidadeNova.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(16, entidadeNova.getDias_letivos() != null ? new BigDecimal ((entidadeNova.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(17, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidadeNova.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               stmt.execute();
               erro = stmt.getString( 1 );
               return erro;
            }
            catch ( SQLException e )
            {
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

    /**
     * Pre Delete da tabela LY_SUBPERIODO_LETIVO
     * @param entidade refere-se ao objeto a ser controlado
     * @return String
     */
    @Override
    protected String executePrD( Ly_subperiodo_letivo entidade)
    {
        if(! existeEP ( "a_APrD_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APrD_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?)}" )) {
               // Same nine-placeholder layout as executePrI. The outputs are copied back into the
               // entity that is about to be removed.
               stmt.setString(1, null );
               stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal ((entidade.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal ((entidade.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidade.getSubperiodo() != null ? new BigDecimal ((entidade.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidade.getDescricao() );
               stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp (entidade.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp (entidade.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidade.getDias_letivos() != null ? new BigDecimal ((entidade.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidade.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
               stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
               stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
               stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
               stmt.execute();
               erro = stmt.getString( 1 );
               // A SQL NULL key output becomes 0 here as well. If the key fields later identify the
               // row to delete, this can change which row is targeted.
               entidade.setAno(stmt.getShort( 2 ) );
               entidade.setPeriodo(stmt.getByte( 3 ) );
               entidade.setSubperiodo(stmt.getByte( 4 ) );
               entidade.setDescricao(stmt.getString( 5 ) );
               entidade.setDt_inicio(stmt.getTimestamp( 6 ) );
               entidade.setDt_fim(stmt.getTimestamp( 7 ) );
               entidade.setDias_letivos(stmt.getObject(8) == null ? null : stmt.getShort( 8 ) );
               entidade.setStamp_atualizacao(stmt.getTimestamp( 9 ) );
               return erro;
            }
            catch ( SQLException e )
            {
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

    /**
     * Post Delete da tabela LY_SUBPERIODO_LETIVO
     * @param entidade refere-se ao objeto a ser controlado
     * @return String
     */
    @Override
    protected String executePoD( Ly_subperiodo_letivo entidade)
    {
        if(! existeEP ( "a_APoD_ly_subperiodo_letivo" ) )
        {
            return null;
        }
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall( "{call a_APoD_ly_subperiodo_letivo(?,?,?,?,?,?,?,?,?)}" )) {
               // The post-delete procedure gets the entity as last updated by executePrD. Only its
               // error text is returned.
               stmt.setString(1, null );
               stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal ((entidade.getAno()).shortValue()): null);
               stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new BigDecimal ((entidade.getPeriodo()).byteValue()): null);
               stmt.setBigDecimal(4, entidade.getSubperiodo() != null ? new BigDecimal ((entidade.getSubperiodo()).byteValue()): null);
               stmt.setString(5, entidade.getDescricao() );
               stmt.setTimestamp(6, entidade.getDt_inicio() != null ? new java.sql.Timestamp (entidade.getDt_inicio().getTime() ) : null);
               stmt.setTimestamp(7, entidade.getDt_fim() != null ? new java.sql.Timestamp (entidade.getDt_fim().getTime() ) : null);
               stmt.setBigDecimal(8, entidade.getDias_letivos() != null ? new BigDecimal ((entidade.getDias_letivos()).shortValue()): null);
               stmt.setTimestamp(9, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp (entidade.getStamp_atualizacao().getTime() ) : null);
               // OUTPUT PARAMETERS
               stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
               stmt.execute();
               erro = stmt.getString( 1 );
               return erro;
            }
            catch ( SQLException e )
            {
                if (e.getErrorCode() > 50000)
                {
                    throw new TechneApplicationException( e.getMessage() );
                }
                throw new TechneApplicationException( e.getMessage() );
             }
    }

}
